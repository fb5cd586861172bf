/*
 * Creates CourseModel objects for dependency injection. Three providers are kept from
 * construction; each get call goes through createModel, which resolves the repository manager,
 * Gson and Application and builds a fresh CourseModel from them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CourseModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public CourseModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public CourseModel createModel() {
    return new CourseModel(repositoryManager.get(), gson.get(), application.get());
  }

  /**
   * Equivalent to the constructor but returns the factory typed as a Factory of CourseModel.
   */
  public static dagger.internal.Factory<CourseModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new CourseModelFactory(repositoryManager, gson, application);
  }

  /**
   * Delegates to createModel, so each request makes a new instance.
   */
  @Override
  public Object get() {
    return createModel();
  }
}
