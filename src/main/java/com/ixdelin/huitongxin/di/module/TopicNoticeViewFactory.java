/*
 * Dagger factory that answers each get() by asking TopicNoticeModule for its view and rejecting a
 * null result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TopicNoticeContract.View that TopicNoticeModule was built with.
 */
public final class TopicNoticeViewFactory implements Factory {
  private final TopicNoticeModule module;

  public TopicNoticeViewFactory(TopicNoticeModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public TopicNoticeContract.View provideView() {
    // If the module was constructed with a null view, this throws NullPointerException here rather
    // than later in a consumer.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicNoticeContract.View> create(TopicNoticeModule module) {
    return new TopicNoticeViewFactory(module);
  }

  /**
   * Unlike provideView, this passes a null view through unchecked.
   */
  public static TopicNoticeContract.View proxyProvideView(TopicNoticeModule instance) {
    return instance.provideView();
  }
}
