/*
 * Dagger Factory for MineInfoModel. The three providers are fixed at construction, and each get
 * calls newInstance, which draws a repository manager, a Gson and an Application and builds a new
 * model from them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class MineInfoModelFactory implements dagger.internal.Factory<MineInfoModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public MineInfoModel get() {
    return newInstance();
  }

  public MineInfoModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new model is created per call. The providers are queried in argument order, repository
   * manager first and Application last.
   */
  public MineInfoModel newInstance() {
    return new MineInfoModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<MineInfoModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineInfoModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
