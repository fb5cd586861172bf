/*
 * Supplies ContactsSearchModel instances through dependency injection. It keeps three providers
 * unresolved until get is called; get delegates to createModel, which asks each provider for its
 * value and constructs the model with the repository manager, Gson and Application.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ContactsSearchModelFactory implements dagger.internal.Factory {
    private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public ContactsSearchModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  /**
   * A new ContactsSearchModel results on every call, even when the providers hand back the same
   * dependency objects.
   */
  public ContactsSearchModel createModel() {
    return new ContactsSearchModel(repositoryManager.get(), gson.get(), application.get());
  }

  public static dagger.internal.Factory<ContactsSearchModel> create(Provider<IRepositoryManager> repositoryManager,
                                                                 Provider<Gson> gson, Provider<Application> application) {
    return new ContactsSearchModelFactory(repositoryManager, gson, application);
  }

  @Override
  public Object get() {
    return createModel();
  }
}
