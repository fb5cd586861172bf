/*
 * Dagger factory handing out the FeedbackContract view held by a MineModule, asking the module
 * again on every provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FeedbackContract;

import dagger.internal.Preconditions;

public final class MineViewFactory implements dagger.internal.Factory {
  private final MineModule module;

  @Override
  public Object get() {
    // Returns Object because the raw Factory type is implemented.
    return provide();
  }

  public MineViewFactory(MineModule module) {
    this.module = module;
  }

  public FeedbackContract.View provide() {
    // A null view in the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FeedbackContract.View> create(MineModule module) {
    return new MineViewFactory(module);
  }

  /** Proxies {@link MineModule#provideView()}. */
  public static FeedbackContract.View provideView(MineModule instance) {
    return instance.provideView();
  }
}
