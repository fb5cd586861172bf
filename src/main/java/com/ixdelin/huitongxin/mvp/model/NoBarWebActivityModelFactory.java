/*
 * Dagger Factory for NoBarWebActivityModel. The three providers stored through create are read by
 * newInstance, and each get delegates to it, so a repository manager, a Gson and an Application
 * reach the model constructor on every request.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class NoBarWebActivityModelFactory implements dagger.internal.Factory<NoBarWebActivityModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public NoBarWebActivityModel get() {
    return newInstance();
  }

  public NoBarWebActivityModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here, so every call builds a separate model. The providers are asked in
   * argument order: repository manager, Gson, then Application.
   */
  public NoBarWebActivityModel newInstance() {
    return new NoBarWebActivityModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<NoBarWebActivityModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoBarWebActivityModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
