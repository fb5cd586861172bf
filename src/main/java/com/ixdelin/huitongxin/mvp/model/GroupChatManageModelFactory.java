/*
 * Creates GroupChatManageModel instances for dependency injection. It stores providers for the
 * repository manager, Gson and Application, and only when get is called does createModel resolve
 * each one and build a new model from them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GroupChatManageModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public GroupChatManageModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Arguments are evaluated left to right, so a failure in the repository manager provider stops
   * the Gson and Application providers from being asked.
   */
  public GroupChatManageModel createModel() {
    return new GroupChatManageModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<GroupChatManageModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new GroupChatManageModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
