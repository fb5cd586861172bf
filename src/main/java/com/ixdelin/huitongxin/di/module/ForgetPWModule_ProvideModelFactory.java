/*
 * Dagger factory for ResetPasswordContract.Model: each get() pulls a ForgetPWModel from its
 * provider, runs it through ForgetPWModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ResetPasswordContract;
import com.ixdelin.huitongxin.mvp.model.ForgetPWModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPWModule_ProvideModelFactory implements Factory<ResetPasswordContract.Model> {
  private final ForgetPWModule module;

  private final Provider<ForgetPWModel> modelProvider;

  public ForgetPWModule_ProvideModelFactory(
      ForgetPWModule module, Provider<ForgetPWModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPasswordContract.Model get() {
    // provideModel returns its argument, so a null here can only come from the provider; it fails
    // as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordContract.Model> create(
      ForgetPWModule module, Provider<ForgetPWModel> modelProvider) {
    return new ForgetPWModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Skips both the provider and the null check; the caller supplies the model directly.
   */
  public static ResetPasswordContract.Model proxyProvideModel(ForgetPWModule instance, ForgetPWModel model) {
    return instance.provideModel(model);
  }
}
