/*
 * Dagger factory handing out the AuthContract view held by a MainModule, asking the module again
 * on each provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AuthContract;

import dagger.internal.Preconditions;

public final class MainViewFactory implements dagger.internal.Factory {
  private final MainModule module;

  @Override
  public Object get() {
    // Typed Object because the raw Factory type is implemented.
    return provide();
  }

  public MainViewFactory(MainModule module) {
    this.module = module;
  }

  public AuthContract.View provide() {
    // Throws NullPointerException with this message if the module's view is null.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AuthContract.View> create(MainModule module) {
    return new MainViewFactory(module);
  }

  /** Proxies {@link MainModule#provideView()}. */
  public static AuthContract.View provideView(MainModule instance) {
    return instance.provideView();
  }
}
