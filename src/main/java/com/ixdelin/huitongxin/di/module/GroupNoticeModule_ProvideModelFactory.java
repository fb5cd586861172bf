/*
 * Keeps the module and a GroupNoticeModel provider and does no work until get(); create and
 * proxyProvideModel are the static entry points for building the factory and for calling the
 * module directly.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupNoticeContract;
import com.ixdelin.huitongxin.mvp.model.GroupNoticeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GroupNoticeContract.Model by passing the injected GroupNoticeModel through the module.
 */
public final class GroupNoticeModule_ProvideModelFactory implements Factory<GroupNoticeContract.Model> {
  private final GroupNoticeModule module;

  /**
   * Asked once per get() call; reuse of one model across calls depends on the provider's own
   * binding.
   */
  private final Provider<GroupNoticeModel> modelProvider;

  public GroupNoticeModule_ProvideModelFactory(
      GroupNoticeModule module, Provider<GroupNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupNoticeContract.Model get() {
    // A null model from the provider is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupNoticeContract.Model> create(
      GroupNoticeModule module, Provider<GroupNoticeModel> modelProvider) {
    return new GroupNoticeModule_ProvideModelFactory(module, modelProvider);
  }

  public static GroupNoticeContract.Model proxyProvideModel(GroupNoticeModule instance, GroupNoticeModel model) {
    return instance.provideModel(model);
  }
}
