/*
 * Produces MessageModel instances for Dagger. create wraps the constructor, which stores three
 * providers; get delegates to newInstance, which pulls a repository manager, a Gson and an
 * Application and hands them to the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class MessageModelFactory implements dagger.internal.Factory<MessageModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public MessageModel get() {
    return newInstance();
  }

  public MessageModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Caches nothing, so every call yields its own model. Whether the values behind it are shared is
   * decided by the providers' bindings.
   */
  public MessageModel newInstance() {
    return new MessageModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<MessageModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
