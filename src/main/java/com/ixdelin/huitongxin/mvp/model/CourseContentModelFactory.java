/*
 * Supplies CourseContentModel objects to dependency injection. The constructor and the static
 * create both just record the repository manager, Gson and Application providers; the actual
 * dependencies are fetched per request in createModel, which get calls.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CourseContentModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public CourseContentModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Provider values are read on each call, so a provider that returns new objects gives each model
   * its own Gson or repository manager.
   */
  public CourseContentModel createModel() {
    return new CourseContentModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<CourseContentModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new CourseContentModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
