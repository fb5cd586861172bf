/*
 * Dagger factory for ActiveContract.Model: each get() takes a HotActiveModel from its provider,
 * hands it to HotActiveModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ActiveContract;
import com.ixdelin.huitongxin.mvp.model.HotActiveModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotActiveModule_ProvideModelFactory implements Factory<ActiveContract.Model> {
  private final HotActiveModule module;

  private final Provider<HotActiveModel> modelProvider;

  public HotActiveModule_ProvideModelFactory(
      HotActiveModule module, Provider<HotActiveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActiveContract.Model get() {
    // The module passes the model through unchanged, so only a null from the provider triggers
    // this NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveContract.Model> create(
      HotActiveModule module, Provider<HotActiveModel> modelProvider) {
    return new HotActiveModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and the null check, using the model the caller passes.
   */
  public static ActiveContract.Model proxyProvideModel(HotActiveModule instance, HotActiveModel model) {
    return instance.provideModel(model);
  }
}
