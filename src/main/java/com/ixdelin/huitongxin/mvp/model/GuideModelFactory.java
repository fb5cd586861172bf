/*
 * Creates GuideModel objects for dependency injection. It records providers for the repository
 * manager, Gson and Application, then on each get call createModel resolves them and passes the
 * values to a new GuideModel.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GuideModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public GuideModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public GuideModel createModel() {
    return new GuideModel(repositoryManager.get(), gson.get(), application.get());
  }

  /**
   * Same as the constructor, returning the factory typed for GuideModel.
   */
  public static dagger.internal.Factory<GuideModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new GuideModelFactory(repositoryManager, gson, application);
  }

  /**
   * Returns the untyped result of createModel; each call builds another model.
   */
  @Override
  public Object get() {
    return createModel();
  }
}
