package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BaseContract.View2 from AboutHTHModule.provideView(), whatever its class name suggests.
 */
public final class ViewModule_ProvideViewFactory implements Factory<BaseContract.View2> {
  private final AboutHTHModule module;

  public ViewModule_ProvideViewFactory(AboutHTHModule module) {
    this.module = module;
  }

  @Override
  public BaseContract.View2 get() {
    // A null view throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseContract.View2> create(AboutHTHModule module) {
    return new ViewModule_ProvideViewFactory(module);
  }

  /**
   * Same lookup with no null check.
   */
  public static BaseContract.View2 proxyProvideView(AboutHTHModule instance) {
    return instance.provideView();
  }
}
