/*
 * Supplies SelectContractsModel objects through Dagger's Factory interface. Three providers are
 * captured once, and get calls newInstance, which reads a repository manager, a Gson and an
 * Application and passes them to the model constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class SelectContractsModelFactory implements dagger.internal.Factory<SelectContractsModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public SelectContractsModel get() {
    return newInstance();
  }

  public SelectContractsModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call constructs a distinct model. Whether the values behind it are shared is decided by
   * the providers' own bindings, not by this factory.
   */
  public SelectContractsModel newInstance() {
    return new SelectContractsModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<SelectContractsModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectContractsModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
