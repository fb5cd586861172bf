/*
 * Dagger factory for GroupListContract.View; every get() returns the single view stored in
 * GroupListModule and throws if it is null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupListModule_ProvideViewFactory implements Factory<GroupListContract.View> {
  private final GroupListModule module;

  public GroupListModule_ProvideViewFactory(GroupListModule module) {
    this.module = module;
  }

  @Override
  public GroupListContract.View get() {
    // A null view from the module breaks the non-@Nullable rule named in this message.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupListContract.View> create(GroupListModule module) {
    return new GroupListModule_ProvideViewFactory(module);
  }

  /**
   * Same lookup, but a null view is returned as is.
   */
  public static GroupListContract.View proxyProvideView(GroupListModule instance) {
    return instance.getView();
  }
}
