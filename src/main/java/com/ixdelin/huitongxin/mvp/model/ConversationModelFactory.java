/*
 * Creates ConversationModel instances for dependency injection from three providers stored at
 * construction. Calling get runs createModel, which reads the repository manager, Gson and
 * Application providers left to right as constructor arguments.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ConversationModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public ConversationModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Each call constructs a new model; if any provider throws, the exception passes straight out of
   * this method and out of get.
   */
  public ConversationModel createModel() {
    return new ConversationModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<ConversationModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new ConversationModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
