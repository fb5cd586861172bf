package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MemberContract2;
import com.ixdelin.huitongxin.mvp.model.GroupChatManageModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MemberContract2.Model by passing the injected GroupChatManageModel through the module.
 */
public final class GroupChatManageModule_ProvideModelFactory implements Factory<MemberContract2.Model> {
  private final GroupChatManageModule module;

  private final Provider<GroupChatManageModel> modelProvider;

  public GroupChatManageModule_ProvideModelFactory(
      GroupChatManageModule module, Provider<GroupChatManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MemberContract2.Model get() {
    // Every call asks modelProvider again. A null result throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract2.Model> create(
      GroupChatManageModule module, Provider<GroupChatManageModel> modelProvider) {
    return new GroupChatManageModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Calls the module directly and skips the null check.
   */
  public static MemberContract2.Model proxyProvideModel(GroupChatManageModule instance, GroupChatManageModel model) {
    return instance.provideModel(model);
  }
}
