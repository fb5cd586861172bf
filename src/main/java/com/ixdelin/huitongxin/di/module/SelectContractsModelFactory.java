/*
 * Exposes SelectContractsModule.provideModel as a Factory for SelectContract.Model. Each get()
 * obtains a SelectContractsModel from the provider, routes it through the module, and rejects a
 * null result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SelectContract;
import com.ixdelin.huitongxin.mvp.model.SelectContractsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContractsModelFactory implements Factory<SelectContract.Model> {
  private final SelectContractsModule module;

  /**
   * Consulted on every get(); this factory caches nothing itself, so whether the same model comes
   * back depends on this provider.
   */
  private final Provider<SelectContractsModel> modelProvider;

  public SelectContractsModelFactory(SelectContractsModule module,
      Provider<SelectContractsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectContract.Model get() {
    // The argument is evaluated first, so the provider is hit before the module and before the
    // null check.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectContract.Model> create(SelectContractsModule module,
      Provider<SelectContractsModel> modelProvider) {
    return new SelectContractsModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and the null check; the caller supplies the model and gets it back as
   * the contract type.
   */
  public static SelectContract.Model provideModel(SelectContractsModule instance,
      SelectContractsModel model) {
    return instance.provideModel(model);
  }
}
