/*
 * Dagger factory handing out the ProfileContract view held by a MineInfoModule, asking the module
 * again on every provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ProfileContract;

import dagger.internal.Preconditions;

public final class MineInfoViewFactory implements dagger.internal.Factory {
  private final MineInfoModule module;

  @Override
  public Object get() {
    // Object return comes from implementing the raw Factory type.
    return provide();
  }

  public MineInfoViewFactory(MineInfoModule module) {
    this.module = module;
  }

  public ProfileContract.View provide() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileContract.View> create(MineInfoModule module) {
    return new MineInfoViewFactory(module);
  }

  /** Proxies {@link MineInfoModule#provideView()}. */
  public static ProfileContract.View provideView(MineInfoModule instance) {
    return instance.provideView();
  }
}
