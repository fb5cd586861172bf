/*
 * Builds RecommendContractsListModel objects for Dagger. The three providers captured through
 * create are read by newInstance, and get simply forwards to it, so each request passes a
 * repository manager, a Gson and an Application to a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class RecommendContractsListModelFactory implements dagger.internal.Factory<RecommendContractsListModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public RecommendContractsListModel get() {
    return newInstance();
  }

  public RecommendContractsListModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A separate model is created on each call. The providers are queried in argument order:
   * repository manager first, then Gson, then Application.
   */
  public RecommendContractsListModel newInstance() {
    return new RecommendContractsListModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<RecommendContractsListModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RecommendContractsListModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
