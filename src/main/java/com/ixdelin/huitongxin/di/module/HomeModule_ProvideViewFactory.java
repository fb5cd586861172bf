/*
 * Dagger factory for HomeHeadContract.View; on each get() it asks HomeModule for the view it was
 * built with and rejects null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideViewFactory implements Factory<HomeHeadContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeHeadContract.View get() {
    // Same instance every call, because the module returns one stored field.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeHeadContract.View> create(HomeModule module) {
    return new HomeModule_ProvideViewFactory(module);
  }

  /**
   * Skips the null check.
   */
  public static HomeHeadContract.View proxyProvideView(HomeModule instance) {
    return instance.getView();
  }
}
