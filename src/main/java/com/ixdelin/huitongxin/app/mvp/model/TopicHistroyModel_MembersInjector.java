/*
 * Dagger MembersInjector that sets the gson and application fields on an existing
 * TopicHistroyModel. injectMembers reads each provider once per call and passes the values to the
 * static setters, which the Factory's get() also calls directly after construction.
 */
package com.ixdelin.huitongxin.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicHistroyModel_MembersInjector implements MembersInjector<TopicHistroyModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TopicHistroyModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<TopicHistroyModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TopicHistroyModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(TopicHistroyModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the model's package;
   * whatever value is passed, null included, is stored as is.
   */
  public static void injectGson(TopicHistroyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TopicHistroyModel instance, Application application) {
    instance.application = application;
  }
}
