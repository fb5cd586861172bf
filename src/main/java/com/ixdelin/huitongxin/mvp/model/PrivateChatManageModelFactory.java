/*
 * Dagger Factory for PrivateChatManageModel. The providers for the repository manager, Gson and
 * Application are set once at construction, and get goes through newInstance, which reads all
 * three and builds a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class PrivateChatManageModelFactory implements dagger.internal.Factory<PrivateChatManageModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public PrivateChatManageModel get() {
    return newInstance();
  }

  public PrivateChatManageModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Never caches, so two calls give two separate models. Arguments are evaluated left to right, so
   * the repository manager is fetched before Gson and the Application.
   */
  public PrivateChatManageModel newInstance() {
    return new PrivateChatManageModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<PrivateChatManageModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PrivateChatManageModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
