/*
 * Builds KnowCourseModel instances for Dagger. create keeps three providers as final fields, and
 * get forwards to newInstance, which draws a repository manager, a Gson and an Application and
 * passes them to the constructor in that order.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class KnowCourseModelFactory implements dagger.internal.Factory<KnowCourseModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public KnowCourseModel get() {
    return newInstance();
  }

  public KnowCourseModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls the constructor every time, so two get calls return two separate models. Any sharing of
   * the injected values comes from the providers' own bindings.
   */
  public KnowCourseModel newInstance() {
    return new KnowCourseModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<KnowCourseModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KnowCourseModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
