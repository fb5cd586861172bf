/*
 * Produces SearchContractsModel instances for Dagger. The constructor, wrapped by create, keeps
 * three providers; each get delegates to newInstance, which draws a repository manager, a Gson and
 * an Application and builds the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class SearchContractsModelFactory implements dagger.internal.Factory<SearchContractsModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public SearchContractsModel get() {
    return newInstance();
  }

  public SearchContractsModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new model on every call. The argument expressions run left to right, so the
   * repository manager provider is asked before the Gson and Application providers.
   */
  public SearchContractsModel newInstance() {
    return new SearchContractsModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<SearchContractsModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchContractsModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
