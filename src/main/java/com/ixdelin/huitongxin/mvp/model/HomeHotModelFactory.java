/*
 * Builds HomeHotModel instances for dependency injection. The three providers are stored as given;
 * get delegates to createModel, which fetches the repository manager, Gson and Application and
 * constructs a fresh HomeHotModel with them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class HomeHotModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  /**
   * Nothing is resolved here, so constructing the factory never touches the dependencies; that
   * happens on each get.
   */
  public HomeHotModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public HomeHotModel createModel() {
    return new HomeHotModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<HomeHotModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new HomeHotModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
