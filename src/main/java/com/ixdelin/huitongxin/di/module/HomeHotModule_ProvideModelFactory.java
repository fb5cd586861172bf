/*
 * Dagger factory for HomeHotContract.Model: each get() fetches a HomeHotModel from its provider,
 * passes it through HomeHotModule.provideModel and rejects a null result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.ixdelin.huitongxin.mvp.model.HomeHotModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeHotModule_ProvideModelFactory implements Factory<HomeHotContract.Model> {
  private final HomeHotModule module;

  private final Provider<HomeHotModel> modelProvider;

  public HomeHotModule_ProvideModelFactory(HomeHotModule module, Provider<HomeHotModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeHotContract.Model get() {
    // provideModel hands back its argument unchanged, so this check only guards against the
    // provider returning null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeHotContract.Model> create(
      HomeHotModule module, Provider<HomeHotModel> modelProvider) {
    return new HomeHotModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * For callers that already have a HomeHotModel; neither the provider nor the null check is used.
   */
  public static HomeHotContract.Model proxyProvideModel(HomeHotModule instance, HomeHotModel model) {
    return instance.provideModel(model);
  }
}
