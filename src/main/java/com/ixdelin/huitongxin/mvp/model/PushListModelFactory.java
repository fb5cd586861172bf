/*
 * Supplies PushListModel instances to Dagger. create stores three providers, and each get
 * delegates to newInstance, which draws a repository manager, a Gson and an Application and
 * constructs the model from them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class PushListModelFactory implements dagger.internal.Factory<PushListModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public PushListModel get() {
    return newInstance();
  }

  public PushListModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Constructs a new PushListModel each time. Any sharing of the injected values comes from the
   * providers' bindings, not from this method.
   */
  public PushListModel newInstance() {
    return new PushListModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<PushListModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PushListModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
