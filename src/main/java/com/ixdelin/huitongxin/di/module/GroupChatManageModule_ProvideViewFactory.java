package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MemberContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the view instance held by GroupChatManageModule.
 */
public final class GroupChatManageModule_ProvideViewFactory implements Factory<MemberContract2.View2> {
  private final GroupChatManageModule module;

  public GroupChatManageModule_ProvideViewFactory(GroupChatManageModule module) {
    this.module = module;
  }

  @Override
  public MemberContract2.View2 get() {
    // Throws NullPointerException when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberContract2.View2> create(GroupChatManageModule module) {
    return new GroupChatManageModule_ProvideViewFactory(module);
  }

  /**
   * Same lookup with no null check.
   */
  public static MemberContract2.View2 proxyProvideView(GroupChatManageModule instance) {
    return instance.getView();
  }
}
