/*
 * Fills the gson and application fields of a HomePeerModel that already exists. The constructor,
 * or create, captures two providers; injectMembers draws one value from each and hands it to a
 * static setter, and those setters can also be called on their own.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class HomePeerModel_MembersInjector implements dagger.MembersInjector<HomePeerModel> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomePeerModel_MembersInjector(
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<HomePeerModel> create(
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomePeerModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(HomePeerModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so HomePeerModel.gson must stay visible to this package; making it
   * private would break compilation here.
   */
  public static void injectGson(HomePeerModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(HomePeerModel instance, Application application) {
    instance.application = application;
  }
}
