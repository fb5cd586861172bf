/*
 * Supplies RegisterModel objects to Dagger. The providers for the repository manager, Gson and
 * Application are stored at construction, and each get calls newInstance to read them and build a
 * model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class RegisterModelFactory implements dagger.internal.Factory<RegisterModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public RegisterModel get() {
    return newInstance();
  }

  public RegisterModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a fresh model per call. Whether the injected objects are shared between models depends
   * on how each provider is bound.
   */
  public RegisterModel newInstance() {
    return new RegisterModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<RegisterModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
