package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.e;
import com.jess.arms.integration.g;

import javax.inject.Provider;

/**
 * Dagger factory for ContractsApplyModel. It keeps providers rather than instances, so each get()
 * sees whatever they supply then.
 */
public final class ContractsApplyModelFactory implements dagger.internal.Factory {
    private final Provider<g> repositoryManager;
  private final Provider<e> gson;
  private final Provider<Application> application;

  public ContractsApplyModelFactory(Provider<g> repositoryManager, Provider<e> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * No instance is reused; each call constructs a new ContractsApplyModel. Provider results are
   * passed in constructor order: repositoryManager, gson, application.
   */
  public ContractsApplyModel createModel() {
    return new ContractsApplyModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<ContractsApplyModel> create(Provider<g> repositoryManager,
                                                                 Provider<e> gson, Provider<Application> application) {
    return new ContractsApplyModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
