/*
 * Dagger factory for GroupChatManageContract.View that asks GroupChatManageModule for its stored
 * view on every get() and refuses a null one.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupChatManageModule_ProvideViewFactory implements Factory<GroupChatManageContract.View> {
  private final GroupChatManageModule module;

  public GroupChatManageModule_ProvideViewFactory(GroupChatManageModule module) {
    this.module = module;
  }

  @Override
  public GroupChatManageContract.View get() {
    // The module returns the same field each time, so repeated calls yield the same view instance.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupChatManageContract.View> create(GroupChatManageModule module) {
    return new GroupChatManageModule_ProvideViewFactory(module);
  }

  /**
   * Unchecked variant: it may return null.
   */
  public static GroupChatManageContract.View proxyProvideView(GroupChatManageModule instance) {
    return instance.getView();
  }
}
