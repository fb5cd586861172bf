/*
 * Wraps TopicDetailModule.provideView as a Factory for TopicDetailContract.View, returning the
 * module's stored view.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailViewFactory implements Factory<TopicDetailContract.View> {
  private final TopicDetailModule module;

  public TopicDetailViewFactory(TopicDetailModule module) {
    this.module = module;
  }

  @Override
  public TopicDetailContract.View get() {
    // Turns a null view into a NullPointerException carrying this message rather than returning
    // null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicDetailContract.View> create(TopicDetailModule module) {
    return new TopicDetailViewFactory(module);
  }

  /**
   * Static helper that returns the module's view directly, null included.
   */
  public static TopicDetailContract.View provideView(TopicDetailModule instance) {
    return instance.provideView();
  }
}
