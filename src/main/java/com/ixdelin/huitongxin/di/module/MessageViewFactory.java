/*
 * Dagger factory returning the NoticeContract view stored in a MessageModule, re-reading it from
 * the module on each provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.NoticeContract;

import dagger.internal.Preconditions;

public final class MessageViewFactory implements dagger.internal.Factory {
  private final MessageModule module;

  @Override
  public Object get() {
    // Returns Object because the raw Factory interface is implemented.
    return provide();
  }

  public MessageViewFactory(MessageModule module) {
    this.module = module;
  }

  public NoticeContract.View provide() {
    // A null view in the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<NoticeContract.View> create(MessageModule module) {
    return new MessageViewFactory(module);
  }

  /** Proxies {@link MessageModule#provideView()}. */
  public static NoticeContract.View provideView(MessageModule instance) {
    return instance.provideView();
  }
}
