/*
 * Wraps SplashModule.provideView as a Factory for RefreshContract.View, handing back the view the
 * module was given.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RefreshContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory implements Factory<RefreshContract.View> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public RefreshContract.View get() {
    // A null view triggers NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefreshContract.View> create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  /**
   * Static route to the module's view; unlike get(), it has no null check.
   */
  public static RefreshContract.View provideView(SplashModule instance) {
    return instance.provideView();
  }
}
