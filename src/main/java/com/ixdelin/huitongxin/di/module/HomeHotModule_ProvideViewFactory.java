/*
 * Dagger factory for HomeHotContract.View; every get() reads the view HomeHotModule was built with
 * and throws if it is null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeHotModule_ProvideViewFactory implements Factory<HomeHotContract.View> {
  private final HomeHotModule module;

  public HomeHotModule_ProvideViewFactory(HomeHotModule module) {
    this.module = module;
  }

  @Override
  public HomeHotContract.View get() {
    // Repeated calls return the same view, since the module only ever returns its constructor
    // argument.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeHotContract.View> create(HomeHotModule module) {
    return new HomeHotModule_ProvideViewFactory(module);
  }

  /**
   * Unchecked: a null view is returned.
   */
  public static HomeHotContract.View proxyProvideView(HomeHotModule instance) {
    return instance.getView();
  }
}
