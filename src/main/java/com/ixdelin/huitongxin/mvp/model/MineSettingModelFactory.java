/*
 * Provides MineSettingModel instances to Dagger. The providers for the repository manager, Gson
 * and Application are captured once, and each get calls newInstance to read all three and
 * construct a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class MineSettingModelFactory implements dagger.internal.Factory<MineSettingModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public MineSettingModel get() {
    return newInstance();
  }

  public MineSettingModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls the constructor on every call, so the factory itself never reuses a model. Any sharing
   * of the injected objects depends only on how their providers are bound.
   */
  public MineSettingModel newInstance() {
    return new MineSettingModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<MineSettingModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineSettingModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
