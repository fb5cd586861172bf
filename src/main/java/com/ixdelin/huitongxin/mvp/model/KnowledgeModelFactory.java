/*
 * Acts as the Dagger Factory for KnowledgeModel. The providers given to create are held unchanged,
 * and each get runs newInstance, which fetches one repository manager, one Gson and one
 * Application and constructs a model from them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import javax.inject.Provider;

public final class KnowledgeModelFactory implements dagger.internal.Factory<KnowledgeModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  @Override
  public KnowledgeModel get() {
    return newInstance();
  }

  public KnowledgeModelFactory(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.integrationProvider = integrationProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a freshly constructed model on each call. The three provider lookups happen left to
   * right, starting with the repository manager, while the model is being built.
   */
  public KnowledgeModel newInstance() {
    return new KnowledgeModel(integrationProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static dagger.internal.Factory<KnowledgeModel> create(
      Provider<com.jess.arms.integration.IRepositoryManager> integrationProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KnowledgeModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }
}
