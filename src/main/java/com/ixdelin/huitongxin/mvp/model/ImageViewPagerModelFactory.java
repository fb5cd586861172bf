/*
 * Supplies ImageViewPagerModel objects to Dagger. Three providers are captured once through create
 * or the constructor. Each get goes through newInstance, which reads the repository manager, Gson
 * and Application from them and builds the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class ImageViewPagerModelFactory implements dagger.internal.Factory<ImageViewPagerModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public ImageViewPagerModel get() {
    return newInstance();
  }

  public ImageViewPagerModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Caches nothing, so each call yields a distinct model. The providers are asked in argument
   * order: repository manager, then Gson, then Application.
   */
  public ImageViewPagerModel newInstance() {
    return new ImageViewPagerModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<ImageViewPagerModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImageViewPagerModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
