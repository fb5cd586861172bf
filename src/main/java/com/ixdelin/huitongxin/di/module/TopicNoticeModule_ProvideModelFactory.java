/*
 * Dagger factory for TopicNoticeContract.Model. Each get() pulls a TopicNoticeModel from the held
 * Provider, passes it to TopicNoticeModule.provideModel and returns the result after a null check.
 * The factory stores no built instance, so any reuse has to come from whatever wraps it.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;
import com.ixdelin.huitongxin.mvp.model.TopicNoticeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicNoticeModule_ProvideModelFactory
    implements Factory {
  private final TopicNoticeModule module;

  private final Provider<TopicNoticeModel> modelProvider;

  public TopicNoticeModule_ProvideModelFactory(TopicNoticeModule module,
      Provider<TopicNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public TopicNoticeContract.Model provideModel() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicNoticeContract.Model> create(TopicNoticeModule module,
      Provider<TopicNoticeModel> modelProvider) {
    return new TopicNoticeModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Calls the module directly with a ready model, skipping both the provider and the null check.
   */
  public static TopicNoticeContract.Model proxyProvideModel(TopicNoticeModule instance,
      TopicNoticeModel model) {
    return instance.provideModel(model);
  }
}
