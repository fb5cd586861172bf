/*
 * Produces ContactsModel instances for dependency injection. Providers for the repository manager,
 * Gson and Application are held as given and read only when get, through createModel, builds a
 * model, so each call yields a new ContactsModel.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ContactsModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public ContactsModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public ContactsModel createModel() {
    return new ContactsModel(repositoryManager.get(), gson.get(), application.get());
  }

  /**
   * Does the same as calling the constructor, but returns the factory typed to ContactsModel.
   */
  public static dagger.internal.Factory<ContactsModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new ContactsModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
