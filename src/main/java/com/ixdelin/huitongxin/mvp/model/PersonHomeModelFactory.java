/*
 * Produces PersonHomeModel objects for Dagger. create holds three providers as final fields, and
 * each get calls newInstance, which pulls a repository manager, a Gson and an Application and
 * passes them to the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class PersonHomeModelFactory implements dagger.internal.Factory<PersonHomeModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public PersonHomeModel get() {
    return newInstance();
  }

  public PersonHomeModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a freshly constructed model per call. The three providers are queried left to right,
   * starting with the repository manager.
   */
  public PersonHomeModel newInstance() {
    return new PersonHomeModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<PersonHomeModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonHomeModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
