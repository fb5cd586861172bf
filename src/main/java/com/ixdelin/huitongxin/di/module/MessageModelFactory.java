/*
 * Dagger factory for the NoticeContract model: provide takes a MessageModel from the provider,
 * routes it through MessageModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.NoticeContract;
import com.ixdelin.huitongxin.mvp.model.MessageModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModelFactory implements dagger.internal.Factory {
  private final MessageModule module;

  /**
   * Asked on every provide call; reuse of one model instance depends on how this provider is
   * scoped.
   */
  private final Provider<MessageModel> modelProvider;

  @Override
  public Object get() {
    // Object result comes from implementing the raw Factory type.
    return provide();
  }

  public MessageModelFactory(MessageModule module, Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public NoticeContract.Model provide() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<NoticeContract.Model> create(MessageModule module, Provider<MessageModel> modelProvider) {
    return new MessageModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageModule#provideModel(MessageModel)}. */
  public static NoticeContract.Model provideModel(MessageModule instance, MessageModel model) {
    return instance.provideModel(model);
  }
}
