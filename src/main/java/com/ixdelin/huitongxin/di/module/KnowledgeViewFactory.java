/*
 * Dagger factory returning the CollectContract view stored in a KnowledgeModule, fetching it from
 * the module on each provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CollectContract;

import dagger.internal.Preconditions;

public final class KnowledgeViewFactory implements dagger.internal.Factory {
  private final KnowledgeModule module;

  @Override
  public Object get() {
    // Returns Object because the class implements the raw Factory type.
    return provide();
  }

  public KnowledgeViewFactory(KnowledgeModule module) {
    this.module = module;
  }

  public CollectContract.View provide() {
    // A null view in the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CollectContract.View> create(KnowledgeModule module) {
    return new KnowledgeViewFactory(module);
  }

  /** Proxies {@link KnowledgeModule#provideView()}. */
  public static CollectContract.View provideView(KnowledgeModule instance) {
    return instance.provideView();
  }
}
