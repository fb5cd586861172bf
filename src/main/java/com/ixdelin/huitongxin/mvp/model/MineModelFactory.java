/*
 * Supplies MineModel objects through Dagger's Factory interface. create stores three providers,
 * and get routes through newInstance, which takes a value from each provider and passes it to the
 * MineModel constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class MineModelFactory implements dagger.internal.Factory<MineModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public MineModel get() {
    return newInstance();
  }

  public MineModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Constructs a fresh MineModel on every call. The repository manager is requested first, then
   * Gson, then Application, following Java's left-to-right argument order.
   */
  public MineModel newInstance() {
    return new MineModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<MineModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
