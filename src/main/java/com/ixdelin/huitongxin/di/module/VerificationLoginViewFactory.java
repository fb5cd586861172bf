/*
 * Dagger factory whose get() delegates to provideView, which reads the module's view and enforces
 * non-null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AccountInfoContract.View stored in VerificationLoginModule.
 */
public final class VerificationLoginViewFactory implements Factory {
  private final VerificationLoginModule module;

  public VerificationLoginViewFactory(VerificationLoginModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public AccountInfoContract.View provideView() {
    // A module created with a null view fails here with NullPointerException instead of handing
    // null to the consumer.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountInfoContract.View> create(VerificationLoginModule module) {
    return new VerificationLoginViewFactory(module);
  }

  /**
   * Returns the module's view directly, null included, since no check is applied.
   */
  public static AccountInfoContract.View proxyProvideView(VerificationLoginModule instance) {
    return instance.provideView();
  }
}
