/*
 * Wraps SetMoneyModule.provideView as a Factory for SignContract.View, returning the view the
 * module holds.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetMoneyViewFactory implements Factory<SignContract.View> {
  private final SetMoneyModule module;

  public SetMoneyViewFactory(SetMoneyModule module) {
    this.module = module;
  }

  @Override
  public SignContract.View get() {
    // Null from the module becomes a NullPointerException here, never a null return.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignContract.View> create(SetMoneyModule module) {
    return new SetMoneyViewFactory(module);
  }

  /**
   * Static access to the module's view, without the null check that get() applies.
   */
  public static SignContract.View provideView(SetMoneyModule instance) {
    return instance.provideView();
  }
}
