/*
 * Dagger factory for GroupNoticeContract.View that fetches the view held by GroupNoticeModule on
 * each get() and rejects null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupNoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupNoticeModule_ProvideViewFactory implements Factory<GroupNoticeContract.View> {
  private final GroupNoticeModule module;

  public GroupNoticeModule_ProvideViewFactory(GroupNoticeModule module) {
    this.module = module;
  }

  @Override
  public GroupNoticeContract.View get() {
    // Since the module always returns its constructor argument, this yields one view instance for
    // the module's lifetime.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupNoticeContract.View> create(GroupNoticeModule module) {
    return new GroupNoticeModule_ProvideViewFactory(module);
  }

  /**
   * No null check on this path.
   */
  public static GroupNoticeContract.View proxyProvideView(GroupNoticeModule instance) {
    return instance.getView();
  }
}
