/*
 * Builds ForgetPWModel objects on request for dependency injection. Its three providers are stored
 * without being resolved; get hands off to createModel, which fetches the repository manager, Gson
 * and Application in that order and constructs the model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ForgetPWModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public ForgetPWModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public ForgetPWModel createModel() {
    return new ForgetPWModel(repositoryManager.get(), gson.get(), application.get());
  }

  /**
   * Static shortcut for the constructor, returning the factory as a Factory of ForgetPWModel.
   */
  public static dagger.internal.Factory<ForgetPWModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new ForgetPWModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
