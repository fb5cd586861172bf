/*
 * Dagger factory for GroupListContract.Model: get() obtains a GroupListModel from the provider,
 * passes it through GroupListModule.provideModel and null-checks what comes back.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupListContract;
import com.ixdelin.huitongxin.mvp.model.GroupListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupListModule_ProvideModelFactory implements Factory<GroupListContract.Model> {
  private final GroupListModule module;

  private final Provider<GroupListModel> modelProvider;

  public GroupListModule_ProvideModelFactory(
      GroupListModule module, Provider<GroupListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupListContract.Model get() {
    // Because provideModel returns its argument, the checked value is exactly what the provider
    // gave; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupListContract.Model> create(
      GroupListModule module, Provider<GroupListModel> modelProvider) {
    return new GroupListModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Direct call for callers already holding a model; no provider lookup and no null check.
   */
  public static GroupListContract.Model proxyProvideModel(GroupListModule instance, GroupListModel model) {
    return instance.provideModel(model);
  }
}
