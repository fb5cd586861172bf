/*
 * Supplies FeedBackModel instances for dependency injection. Providers for the repository manager,
 * Gson and Application are recorded when the factory is built and resolved only when get delegates
 * to createModel, which passes the three values to the model constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class FeedBackModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public FeedBackModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * No caching: two calls give two distinct FeedBackModel objects, even if the providers return
   * the same dependencies.
   */
  public FeedBackModel createModel() {
    return new FeedBackModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<FeedBackModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new FeedBackModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
