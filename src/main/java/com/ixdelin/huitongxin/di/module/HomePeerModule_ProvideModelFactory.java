/*
 * Stores the module and a model provider and does nothing until get(), which looks up the model,
 * calls the module, then null-checks; create builds the factory and proxyProvideModel calls the
 * module directly.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;
import com.ixdelin.huitongxin.mvp.model.HomePeerModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HomePeerContract.Model by passing the injected HomePeerModel through the module.
 */
public final class HomePeerModule_ProvideModelFactory implements Factory<HomePeerContract.Model> {
  private final HomePeerModule module;

  /**
   * Consulted on every get(); whether one HomePeerModel is shared depends on that provider's
   * binding.
   */
  private final Provider<HomePeerModel> modelProvider;

  public HomePeerModule_ProvideModelFactory(
      HomePeerModule module, Provider<HomePeerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePeerContract.Model get() {
    // A null from the provider fails here with NullPointerException, since provideModel returns
    // what it receives.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePeerContract.Model> create(
      HomePeerModule module, Provider<HomePeerModel> modelProvider) {
    return new HomePeerModule_ProvideModelFactory(module, modelProvider);
  }

  public static HomePeerContract.Model proxyProvideModel(HomePeerModule instance, HomePeerModel model) {
    return instance.provideModel(model);
  }
}
