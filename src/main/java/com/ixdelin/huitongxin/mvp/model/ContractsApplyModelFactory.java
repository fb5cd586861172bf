/*
 * Builds ContractsApplyModel objects for dependency injection. The factory keeps a provider each
 * for the repository manager, Gson and Application; nothing is resolved until get runs
 * createModel, which fetches all three and builds the model with them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ContractsApplyModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public ContractsApplyModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public ContractsApplyModel createModel() {
    return new ContractsApplyModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<ContractsApplyModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new ContractsApplyModelFactory(repositoryManager, gson, application);
  }

  /**
   * Returns the model as a plain Object; callers that need the typed result can call createModel
   * directly.
   */
  @Override
  public Object get() {
    return createModel();
  }
}
