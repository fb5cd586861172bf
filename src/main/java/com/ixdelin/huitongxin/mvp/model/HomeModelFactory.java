/*
 * Supplies HomeModel objects for dependency injection. The factory keeps three providers and, on
 * every get, createModel resolves the repository manager, Gson and Application and passes them to
 * the HomeModel constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class HomeModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public HomeModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * A fresh HomeModel per call; provider exceptions are not caught and propagate to the caller of
   * get.
   */
  public HomeModel createModel() {
    return new HomeModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<HomeModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new HomeModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
