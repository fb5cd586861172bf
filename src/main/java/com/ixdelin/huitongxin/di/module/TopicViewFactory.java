/*
 * Wraps TopicModule.provideView as a Factory for TopicContract.View, returning the view the module
 * was built with.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicViewFactory implements Factory<TopicContract.View> {
  private final TopicModule module;

  public TopicViewFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicContract.View get() {
    // A null view becomes a NullPointerException with this message instead of a null return.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicContract.View> create(TopicModule module) {
    return new TopicViewFactory(module);
  }

  /**
   * Static route to the module's view that skips the null check done in get().
   */
  public static TopicContract.View provideView(TopicModule instance) {
    return instance.provideView();
  }
}
