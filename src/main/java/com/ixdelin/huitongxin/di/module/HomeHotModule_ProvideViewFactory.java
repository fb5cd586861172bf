package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view instance held by HomeHotModule.
 */
public final class HomeHotModule_ProvideViewFactory implements Factory<HomeHotContract.View2> {
  private final HomeHotModule module;

  public HomeHotModule_ProvideViewFactory(HomeHotModule module) {
    this.module = module;
  }

  @Override
  public HomeHotContract.View2 get() {
    // Throws NullPointerException when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeHotContract.View2> create(HomeHotModule module) {
    return new HomeHotModule_ProvideViewFactory(module);
  }

  /**
   * Same lookup with no null check.
   */
  public static HomeHotContract.View2 proxyProvideView(HomeHotModule instance) {
    return instance.getView();
  }
}
