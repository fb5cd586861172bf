/*
 * Adapts TopicHistroyModule.provideModel to Dagger's Factory interface so the component can wrap
 * it in a DoubleCheck for caching.
 */
package com.ixdelin.huitongxin.app.di.module;

import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.ixdelin.huitongxin.app.mvp.model.TopicHistroyModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TopicHistroyContract.Model by passing the injected TopicHistroyModel through the module.
 */
public final class TopicHistroyModule_ProvideModelFactory implements Factory<TopicHistroyContract.Model> {
  private final TopicHistroyModule module;

  private final Provider<TopicHistroyModel> modelProvider;

  public TopicHistroyModule_ProvideModelFactory(
      TopicHistroyModule module, Provider<TopicHistroyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TopicHistroyContract.Model get() {
    // Each get() first pulls a model from the provider, then passes it through the module. A null
    // result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component's initialize; it only calls the constructor.
   */
  public static Factory<TopicHistroyContract.Model> create(
      TopicHistroyModule module, Provider<TopicHistroyModel> modelProvider) {
    return new TopicHistroyModule_ProvideModelFactory(module, modelProvider);
  }
}
