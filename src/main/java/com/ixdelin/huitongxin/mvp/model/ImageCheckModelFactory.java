/*
 * Provides ImageCheckModel instances through Dagger's Factory interface. create stores the
 * repository manager, Gson and Application providers, and each get calls newInstance, which pulls
 * a value from each provider and constructs the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class ImageCheckModelFactory implements dagger.internal.Factory<ImageCheckModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public ImageCheckModel get() {
    return newInstance();
  }

  public ImageCheckModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Constructs a new model on every call. Whether the repository manager, Gson and Application it
   * receives are shared depends on how each provider is bound, not on this class.
   */
  public ImageCheckModel newInstance() {
    return new ImageCheckModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<ImageCheckModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImageCheckModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
