/*
 * Adapts TopicHistroyModule.provideView to Dagger's Factory interface for the component's view
 * binding.
 */
package com.ixdelin.huitongxin.app.di.module;

import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the module; every get() returns the same instance.
 */
public final class TopicHistroyModule_ProvideViewFactory implements Factory<TopicHistroyContract.View> {
  private final TopicHistroyModule module;

  public TopicHistroyModule_ProvideViewFactory(TopicHistroyModule module) {
    this.module = module;
  }

  @Override
  public TopicHistroyContract.View get() {
    // If the module returns null, for example because it was built with a null view, each call
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component's initialize.
   */
  public static Factory<TopicHistroyContract.View> create(TopicHistroyModule module) {
    return new TopicHistroyModule_ProvideViewFactory(module);
  }
}
