/*
 * Produces CourseDetailModel instances for dependency injection. It holds three providers and
 * resolves them only inside createModel, reached through get, passing the repository manager, Gson
 * and Application to the model constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CourseDetailModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  /**
   * Providers are stored as passed, with no null checks; a null one surfaces as a
   * NullPointerException on the first get.
   */
  public CourseDetailModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public CourseDetailModel createModel() {
    return new CourseDetailModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<CourseDetailModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new CourseDetailModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
