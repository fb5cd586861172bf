/*
 * Dagger factory returning the TextContract view stored in a MineSettingModule, fetching it from
 * the module on each provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TextContract;

import dagger.internal.Preconditions;

public final class MineSettingViewFactory implements dagger.internal.Factory {
  private final MineSettingModule module;

  @Override
  public Object get() {
    // Object result because the raw Factory interface is implemented.
    return provide();
  }

  public MineSettingViewFactory(MineSettingModule module) {
    this.module = module;
  }

  public TextContract.View provide() {
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TextContract.View> create(MineSettingModule module) {
    return new MineSettingViewFactory(module);
  }

  /** Proxies {@link MineSettingModule#provideView()}. */
  public static TextContract.View provideView(MineSettingModule instance) {
    return instance.provideView();
  }
}
