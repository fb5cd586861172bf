/*
 * Holds one module and, on every get(), asks it for a BaseContract.View and rejects a null result;
 * proxyProvideView makes the same call without that check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BaseContract.View from AboutHTHModule.provideView(), whatever its class name suggests.
 */
public final class ViewModule_ProvideViewFactory implements Factory<BaseContract.View> {
  /**
   * The only source of the view this factory returns.
   */
  private final AboutHTHModule module;

  public ViewModule_ProvideViewFactory(AboutHTHModule module) {
    this.module = module;
  }

  @Override
  public BaseContract.View get() {
    // A null view from provideView() stops here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseContract.View> create(AboutHTHModule module) {
    return new ViewModule_ProvideViewFactory(module);
  }

  public static BaseContract.View proxyProvideView(AboutHTHModule instance) {
    return instance.provideView();
  }
}
