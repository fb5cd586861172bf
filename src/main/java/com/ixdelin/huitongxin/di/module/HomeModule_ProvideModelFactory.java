/*
 * Dagger factory for HomeHeadContract.Model: get() takes a HomeModel from the provider, passes it
 * through HomeModule.provideModel and null-checks it.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.ixdelin.huitongxin.mvp.model.HomeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideModelFactory implements Factory<HomeHeadContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeHeadContract.Model get() {
    // The module returns its argument, so a null can only originate in the provider; it surfaces
    // as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeHeadContract.Model> create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Direct module call with a caller-supplied HomeModel, skipping both the provider and the null
   * check.
   */
  public static HomeHeadContract.Model proxyProvideModel(HomeModule instance, HomeModel model) {
    return instance.provideModel(model);
  }
}
