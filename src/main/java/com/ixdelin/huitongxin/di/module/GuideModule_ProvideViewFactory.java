/*
 * Dagger factory for GuideContract.View that returns GuideModule's stored view from every get(),
 * the same object each time.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideModule_ProvideViewFactory implements Factory<GuideContract.View> {
  private final GuideModule module;

  public GuideModule_ProvideViewFactory(GuideModule module) {
    this.module = module;
  }

  @Override
  public GuideContract.View get() {
    // A module created with a null view throws here with this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideContract.View> create(GuideModule module) {
    return new GuideModule_ProvideViewFactory(module);
  }

  /**
   * Returns the view without the null check.
   */
  public static GuideContract.View proxyProvideView(GuideModule instance) {
    return instance.getView();
  }
}
