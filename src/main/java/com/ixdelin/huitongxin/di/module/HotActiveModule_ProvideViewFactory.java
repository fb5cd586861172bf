/*
 * Dagger factory for ActiveContract.View; each get() returns the view HotActiveModule was built
 * with and throws if it is null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ActiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotActiveModule_ProvideViewFactory implements Factory<ActiveContract.View> {
  private final HotActiveModule module;

  public HotActiveModule_ProvideViewFactory(HotActiveModule module) {
    this.module = module;
  }

  @Override
  public ActiveContract.View get() {
    // The same view object comes back on every call, as the module returns one stored field.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveContract.View> create(HotActiveModule module) {
    return new HotActiveModule_ProvideViewFactory(module);
  }

  /**
   * No null check here.
   */
  public static ActiveContract.View proxyProvideView(HotActiveModule instance) {
    return instance.getView();
  }
}
