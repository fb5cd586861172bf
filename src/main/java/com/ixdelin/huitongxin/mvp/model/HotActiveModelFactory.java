/*
 * Produces HotActiveModel objects for Dagger. The three providers passed to create are kept as
 * fields, and get delegates to newInstance, which fetches one repository manager, one Gson and one
 * Application and passes them to the model constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class HotActiveModelFactory implements dagger.internal.Factory<HotActiveModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public HotActiveModel get() {
    return newInstance();
  }

  public HotActiveModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a separate model on each call. Arguments are evaluated left to right, so the
   * repository manager provider is queried first, then Gson, then Application.
   */
  public HotActiveModel newInstance() {
    return new HotActiveModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<HotActiveModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HotActiveModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
