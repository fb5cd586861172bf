package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.integration.g;

import javax.inject.Provider;

/**
 * Dagger factory for ConversationModel. It stores the providers and defers every lookup until a
 * model is requested.
 */
public final class ConversationModelFactory implements dagger.internal.Factory {
    private final Provider<g> repositoryManager;
  private final Provider<e> gson;
  private final Provider<Application> application;

  public ConversationModelFactory(Provider<g> repositoryManager, Provider<e> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Each call yields a distinct ConversationModel built from fresh provider reads. Its arguments
   * must match the constructor order.
   */
  public ConversationModel createModel() {
    return new ConversationModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<ConversationModel> create(Provider<g> repositoryManager,
                                                                 Provider<e> gson, Provider<Application> application) {
    return new ConversationModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
