package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedFive;
import com.ixdelin.huitongxin.mvp.model.GroupNoticeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ReservedFive.Model by passing the injected GroupNoticeModel through the module.
 */
public final class GroupNoticeModule_ProvideModelFactory implements Factory<ReservedFive.Model> {
  private final GroupNoticeModule module;

  private final Provider<GroupNoticeModel> modelProvider;

  public GroupNoticeModule_ProvideModelFactory(
      GroupNoticeModule module, Provider<GroupNoticeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReservedFive.Model get() {
    // Every call asks modelProvider again. A null result throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservedFive.Model> create(
      GroupNoticeModule module, Provider<GroupNoticeModel> modelProvider) {
    return new GroupNoticeModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Calls the module directly and skips the null check.
   */
  public static ReservedFive.Model proxyProvideModel(GroupNoticeModule instance, GroupNoticeModel model) {
    return instance.provideModel(model);
  }
}
