/*
 * Dagger Factory that builds TopicHistroyModel. get() constructs it from the repository manager
 * provider, then fills gson and application through the members injector's static setters. Each
 * provider is read once per call, so every get() returns a new instance.
 */
package com.ixdelin.huitongxin.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicHistroyModel_Factory implements Factory {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TopicHistroyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopicHistroyModel get() {
    // The fields can only be set once the instance exists, so newInstance runs first.
    TopicHistroyModel instance = newInstance(repositoryManagerProvider.get());
    TopicHistroyModel_MembersInjector.injectGson(instance, gsonProvider.get());
    TopicHistroyModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static Factory<TopicHistroyModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TopicHistroyModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Creates the model without field injection, so gson and application stay null unless the caller
   * injects them.
   */
  public static TopicHistroyModel newInstance(IRepositoryManager repositoryManager) {
    return new TopicHistroyModel(repositoryManager);
  }
}
