/*
 * Creates HomePeerModel instances for dependency injection in two steps. The model is constructed
 * with only the repository manager, and the Gson and Application are then set on the instance
 * through HomePeerModel_MembersInjector. get runs both steps via createModel, while newInstance
 * performs only the constructor step.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class HomePeerModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public HomePeerModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public HomePeerModel createModel() {
    // Only the repository manager is passed here; Gson and Application reach the instance through
    // the two injector calls that follow, before it is returned.
    HomePeerModel instance = new HomePeerModel(repositoryManager.get());
    HomePeerModel_MembersInjector.injectGson(instance, gson.get());
    HomePeerModel_MembersInjector.injectApplication(instance, application.get());
    return instance;
  }

  public static dagger.internal.Factory<HomePeerModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new HomePeerModelFactory(repositoryManager, gson, application);
  }

  /**
   * Runs the constructor without the member injection steps, so the returned model has not
   * received Gson or Application from this factory.
   */
  public static HomePeerModel newInstance(IRepositoryManager mRepositoryManager) {
    return new HomePeerModel(mRepositoryManager);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
