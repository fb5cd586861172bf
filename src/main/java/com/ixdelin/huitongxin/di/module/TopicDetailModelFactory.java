/*
 * Exposes TopicDetailModule.provideModel as a Factory for TopicDetailContract.Model. Each get()
 * draws a TopicDetailModel from the provider, passes it through the module, and null-checks the
 * result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;
import com.ixdelin.huitongxin.mvp.model.TopicDetailModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailModelFactory implements Factory<TopicDetailContract.Model> {
  private final TopicDetailModule module;

  /**
   * Queried on every get(); no instance is kept here, so repeated calls return whatever the
   * provider yields.
   */
  private final Provider<TopicDetailModel> modelProvider;

  public TopicDetailModelFactory(TopicDetailModule module,
      Provider<TopicDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TopicDetailContract.Model get() {
    // The argument is built first, so a failure inside the provider occurs before the module or
    // the null check runs.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicDetailContract.Model> create(TopicDetailModule module,
      Provider<TopicDetailModel> modelProvider) {
    return new TopicDetailModelFactory(module, modelProvider);
  }

  /**
   * The caller supplies the model; it comes back through the module as the contract type,
   * unchecked.
   */
  public static TopicDetailContract.Model provideModel(TopicDetailModule instance,
      TopicDetailModel model) {
    return instance.provideModel(model);
  }
}
