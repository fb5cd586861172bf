/*
 * Supplies PasswordLoginModel instances to Dagger. The constructor, reached through create, stores
 * three providers; get delegates to newInstance, which draws a repository manager, a Gson and an
 * Application and constructs the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class PasswordLoginModelFactory implements dagger.internal.Factory<PasswordLoginModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public PasswordLoginModel get() {
    return newInstance();
  }

  public PasswordLoginModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new model on each call. Whether the repository manager, Gson and Application are
   * shared across models is decided by the providers, not by this factory.
   */
  public PasswordLoginModel newInstance() {
    return new PasswordLoginModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<PasswordLoginModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PasswordLoginModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
