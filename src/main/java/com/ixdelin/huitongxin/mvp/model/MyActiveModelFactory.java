/*
 * Builds MyActiveModel objects for Dagger. create keeps three providers, and get forwards to
 * newInstance, which fetches one repository manager, one Gson and one Application and passes them
 * to the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class MyActiveModelFactory implements dagger.internal.Factory<MyActiveModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public MyActiveModel get() {
    return newInstance();
  }

  public MyActiveModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a distinct model. Provider lookups run left to right, repository manager
   * first, while the constructor arguments are evaluated.
   */
  public MyActiveModel newInstance() {
    return new MyActiveModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<MyActiveModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyActiveModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
