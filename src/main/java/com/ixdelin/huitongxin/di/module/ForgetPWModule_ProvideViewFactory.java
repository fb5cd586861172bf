/*
 * Dagger factory for ResetPasswordContract.View that returns, on every get(), the same view object
 * ForgetPWModule was constructed with.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ResetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPWModule_ProvideViewFactory implements Factory<ResetPasswordContract.View> {
  private final ForgetPWModule module;

  public ForgetPWModule_ProvideViewFactory(ForgetPWModule module) {
    this.module = module;
  }

  @Override
  public ResetPasswordContract.View get() {
    // A module built with a null view passes construction but fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordContract.View> create(ForgetPWModule module) {
    return new ForgetPWModule_ProvideViewFactory(module);
  }

  /**
   * Returns the module's view with no null check.
   */
  public static ResetPasswordContract.View proxyProvideView(ForgetPWModule instance) {
    return instance.getView();
  }
}
