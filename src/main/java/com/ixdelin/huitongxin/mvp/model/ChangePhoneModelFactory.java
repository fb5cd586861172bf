/*
 * Supplies ChangePhoneModel instances to dependency injection from three stored providers. The
 * constructor and create only keep the providers; each get call delegates to createModel, which
 * resolves the repository manager, Gson and Application providers in that order and hands them to
 * a new model.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ChangePhoneModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public ChangePhoneModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * Builds a fresh model per call; instances are shared only if the providers themselves return
   * shared objects.
   */
  public ChangePhoneModel createModel() {
    return new ChangePhoneModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<ChangePhoneModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new ChangePhoneModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
