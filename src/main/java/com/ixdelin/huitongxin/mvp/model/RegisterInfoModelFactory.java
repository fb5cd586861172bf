/*
 * Provides RegisterInfoModel instances through Dagger's Factory interface. create keeps three
 * providers, and get delegates to newInstance, which pulls one value from each provider and hands
 * them to the RegisterInfoModel constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class RegisterInfoModelFactory implements dagger.internal.Factory<RegisterInfoModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public RegisterInfoModel get() {
    return newInstance();
  }

  public RegisterInfoModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls the constructor every time, so the factory never reuses a model. Java's left-to-right
   * argument order means the repository manager is requested first.
   */
  public RegisterInfoModel newInstance() {
    return new RegisterInfoModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<RegisterInfoModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterInfoModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
