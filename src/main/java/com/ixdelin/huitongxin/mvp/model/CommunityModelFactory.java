/*
 * Creates CommunityModel objects on demand for dependency injection. The three providers are
 * stored unresolved; get forwards to createModel, which pulls a repository manager, a Gson and the
 * Application from them and passes them to the model constructor in that order.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CommunityModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  /**
   * There are no null checks here, so a null provider only fails with a NullPointerException once
   * createModel runs.
   */
  public CommunityModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public CommunityModel createModel() {
    return new CommunityModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<CommunityModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new CommunityModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
