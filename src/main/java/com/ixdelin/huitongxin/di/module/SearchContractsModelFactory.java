/*
 * Exposes SearchContractsModule.provideModel as a Factory for SearchContract.Model. Each get()
 * first pulls a SearchContractsModel from the injected provider, then passes it through the module
 * and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SearchContract;
import com.ixdelin.huitongxin.mvp.model.SearchContractsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContractsModelFactory implements Factory<SearchContract.Model> {
  private final SearchContractsModule module;

  /**
   * Queried again on every get(). This factory keeps no instance of its own, so any reuse depends
   * on the provider it was given.
   */
  private final Provider<SearchContractsModel> modelProvider;

  public SearchContractsModelFactory(SearchContractsModule module,
      Provider<SearchContractsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchContract.Model get() {
    // The provider is resolved before provideModel runs, so a failure while building the model
    // surfaces before the module is called.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.Model> create(SearchContractsModule module,
      Provider<SearchContractsModel> modelProvider) {
    return new SearchContractsModelFactory(module, modelProvider);
  }

  /**
   * Direct call for a model that is already built; it skips both the provider and the null check.
   */
  public static SearchContract.Model provideModel(SearchContractsModule instance,
      SearchContractsModel model) {
    return instance.provideModel(model);
  }
}
