/*
 * Exposes TopicListModule.provideModel as a Factory for MenuContract.Model. Each get() takes a
 * TopicListModel from the provider, routes it through the module, and rejects null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MenuContract;
import com.ixdelin.huitongxin.mvp.model.TopicListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicListModelFactory implements Factory<MenuContract.Model> {
  private final TopicListModule module;

  /**
   * Asked again on each get(); this factory stores nothing between calls.
   */
  private final Provider<TopicListModel> modelProvider;

  public TopicListModelFactory(TopicListModule module,
      Provider<TopicListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MenuContract.Model get() {
    // The provider runs before provideModel; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuContract.Model> create(TopicListModule module,
      Provider<TopicListModel> modelProvider) {
    return new TopicListModelFactory(module, modelProvider);
  }

  /**
   * Returns a caller-supplied model as the contract type, without the provider or the null check.
   */
  public static MenuContract.Model provideModel(TopicListModule instance, TopicListModel model) {
    return instance.provideModel(model);
  }
}
