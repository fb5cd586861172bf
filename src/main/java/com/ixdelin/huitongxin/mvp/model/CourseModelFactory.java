package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.integration.g;

import javax.inject.Provider;

/**
 * Dagger factory for CourseModel. The providers are only stored here and are read when createModel
 * runs.
 */
public final class CourseModelFactory implements dagger.internal.Factory {
    private final Provider<g> repositoryManager;
  private final Provider<e> gson;
  private final Provider<Application> application;

  public CourseModelFactory(Provider<g> repositoryManager, Provider<e> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Each call reads the providers afresh and constructs a new CourseModel. The arguments must
   * follow that constructor's order.
   */
  public CourseModel createModel() {
    return new CourseModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<CourseModel> create(Provider<g> repositoryManager,
                                                                 Provider<e> gson, Provider<Application> application) {
    return new CourseModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
