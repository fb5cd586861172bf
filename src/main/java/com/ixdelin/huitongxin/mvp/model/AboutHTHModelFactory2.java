/*
 * Supplies AboutHTHModel instances to Dagger. The static create stores three providers, and each
 * get delegates to newInstance, which draws a repository manager, a Gson and an Application from
 * them and builds a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class AboutHTHModelFactory2 implements dagger.internal.Factory<AboutHTHModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public AboutHTHModel get() {
    return newInstance();
  }

  public AboutHTHModelFactory2(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new model on every call and caches nothing. Java evaluates arguments left to right,
   * so the repository manager provider is asked first, then Gson, then Application.
   */
  public AboutHTHModel newInstance() {
    return new AboutHTHModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<AboutHTHModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutHTHModelFactory2(integrationProvider, gsonProvider, applicationProvider);
  }
}
