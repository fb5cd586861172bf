/*
 * Dagger factory for HomePeerContract.View that returns HomePeerModule's stored view on each get()
 * and throws for null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePeerModule_ProvideViewFactory implements Factory<HomePeerContract.View> {
  private final HomePeerModule module;

  public HomePeerModule_ProvideViewFactory(HomePeerModule module) {
    this.module = module;
  }

  @Override
  public HomePeerContract.View get() {
    // Because the module only hands back its constructor argument, every call sees the same view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePeerContract.View> create(HomePeerModule module) {
    return new HomePeerModule_ProvideViewFactory(module);
  }

  /**
   * Returns the view unchecked.
   */
  public static HomePeerContract.View proxyProvideView(HomePeerModule instance) {
    return instance.getView();
  }
}
