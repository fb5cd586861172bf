/*
 * Exposes TopicModule.provideModel as a Factory for TopicContract.Model. Each get() obtains a
 * TopicModel from the provider, passes it through the module, and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicContract;
import com.ixdelin.huitongxin.mvp.model.TopicModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicModelFactory implements Factory<TopicContract.Model> {
  private final TopicModule module;

  /**
   * Called once per get(); this factory keeps no model of its own.
   */
  private final Provider<TopicModel> modelProvider;

  public TopicModelFactory(TopicModule module, Provider<TopicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TopicContract.Model get() {
    // The provider is evaluated first, then the module; a null result raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicContract.Model> create(TopicModule module, Provider<TopicModel> modelProvider) {
    return new TopicModelFactory(module, modelProvider);
  }

  /**
   * Takes a built model and returns it through the module, with no null check.
   */
  public static TopicContract.Model provideModel(TopicModule instance, TopicModel model) {
    return instance.provideModel(model);
  }
}
