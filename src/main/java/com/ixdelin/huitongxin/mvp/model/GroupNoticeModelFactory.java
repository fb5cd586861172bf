/*
 * Supplies GroupNoticeModel instances for dependency injection. Three providers are held from
 * construction and resolved on every get, which forwards to createModel to build the model from
 * the repository manager, Gson and Application.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GroupNoticeModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public GroupNoticeModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Each call yields a separate GroupNoticeModel; any sharing of its dependencies comes from the
   * providers, not from this factory.
   */
  public GroupNoticeModel createModel() {
    return new GroupNoticeModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<GroupNoticeModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new GroupNoticeModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
