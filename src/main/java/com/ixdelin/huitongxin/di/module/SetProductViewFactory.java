/*
 * Wraps SetProductModule.provideView as a Factory for ProductContract.View, returning the module's
 * stored view.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetProductViewFactory implements Factory<ProductContract.View> {
  private final SetProductModule module;

  public SetProductViewFactory(SetProductModule module) {
    this.module = module;
  }

  @Override
  public ProductContract.View get() {
    // A null view throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductContract.View> create(SetProductModule module) {
    return new SetProductViewFactory(module);
  }

  /**
   * Static shortcut to the module; it returns null as is if the module holds null.
   */
  public static ProductContract.View provideView(SetProductModule instance) {
    return instance.provideView();
  }
}
