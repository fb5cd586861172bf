/*
 * Produces GroupListModel objects for dependency injection. The constructor keeps three providers;
 * get calls createModel, which reads the repository manager, Gson and Application providers and
 * passes their values to a newly built GroupListModel.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GroupListModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  /**
   * No validation is done here, so a null provider is only detected when createModel dereferences
   * it.
   */
  public GroupListModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public GroupListModel createModel() {
    return new GroupListModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<GroupListModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new GroupListModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
