/*
 * Dagger Factory for RouterModel. create stores three providers, and get forwards to newInstance,
 * which fetches a repository manager, a Gson and an Application and passes them to a new
 * RouterModel.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class RouterModelFactory implements dagger.internal.Factory<RouterModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public RouterModel get() {
    return newInstance();
  }

  public RouterModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Caches nothing, so every call returns its own model. The providers are consulted left to
   * right, repository manager first and Application last.
   */
  public RouterModel newInstance() {
    return new RouterModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<RouterModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RouterModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
