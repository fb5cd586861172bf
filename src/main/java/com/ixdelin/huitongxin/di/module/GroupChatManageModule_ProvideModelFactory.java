/*
 * Holds the module and a model provider; get() defers all work to them until injection time, while
 * the static create and proxyProvideModel methods offer construction and a direct, unchecked call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;
import com.ixdelin.huitongxin.mvp.model.GroupChatManageModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GroupChatManageContract.Model by passing the injected GroupChatManageModel through the module.
 */
public final class GroupChatManageModule_ProvideModelFactory implements Factory<GroupChatManageContract.Model> {
  private final GroupChatManageModule module;

  /**
   * Queried again on every get(); whether that yields a new GroupChatManageModel depends on how
   * the provider was bound.
   */
  private final Provider<GroupChatManageModel> modelProvider;

  public GroupChatManageModule_ProvideModelFactory(
      GroupChatManageModule module, Provider<GroupChatManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupChatManageContract.Model get() {
    // Rejects a null from the provider with a NullPointerException carrying this message, since
    // provideModel returns its argument unchanged.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupChatManageContract.Model> create(
      GroupChatManageModule module, Provider<GroupChatManageModel> modelProvider) {
    return new GroupChatManageModule_ProvideModelFactory(module, modelProvider);
  }

  public static GroupChatManageContract.Model proxyProvideModel(GroupChatManageModule instance, GroupChatManageModel model) {
    return instance.provideModel(model);
  }
}
