/*
 * Adapts a view held by ActiveDetailModule to Dagger's Factory interface, so a component can ask
 * for DetailContract.View through a provider.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.DetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DetailContract.View from ActiveDetailModule.provideView() on each get().
 */
public final class BaseViewFactory implements Factory<DetailContract.View> {
  private final ActiveDetailModule module;

  public BaseViewFactory(ActiveDetailModule module) {
    this.module = module;
  }

  @Override
  public DetailContract.View get() {
    // If the module returns null, this throws NullPointerException with the given message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailContract.View> create(ActiveDetailModule module) {
    return new BaseViewFactory(module);
  }

  /**
   * Unlike get(), this static path returns the module's value with no null check.
   */
  public static DetailContract.View provideView(ActiveDetailModule instance) {
    return instance.provideView();
  }
}
