/*
 * Supplies MainModel objects to Dagger. The stored providers for the repository manager, Gson and
 * Application are read by newInstance, which both get and outside callers can use to obtain a new
 * model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class MainModelFactory implements dagger.internal.Factory<MainModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public MainModel get() {
    return newInstance();
  }

  public MainModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new MainModel each time. Java evaluates the arguments left to right, so the
   * repository manager is requested before Gson and the Application.
   */
  public MainModel newInstance() {
    return new MainModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<MainModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
