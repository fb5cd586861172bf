/*
 * Wraps TopicListModule.provideView as a Factory for MenuContract.View, handing back the view the
 * module holds.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MenuContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicListViewFactory implements Factory<MenuContract.View> {
  private final TopicListModule module;

  public TopicListViewFactory(TopicListModule module) {
    this.module = module;
  }

  @Override
  public MenuContract.View get() {
    // A null view throws NullPointerException here, so consumers of get() never receive null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuContract.View> create(TopicListModule module) {
    return new TopicListViewFactory(module);
  }

  /**
   * Static shortcut to the module's view; it does no null check.
   */
  public static MenuContract.View provideView(TopicListModule instance) {
    return instance.provideView();
  }
}
