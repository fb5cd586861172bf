/*
 * Wraps SelectContractsModule.provideView as a Factory for SelectContract.View, returning the view
 * the module holds.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContractsViewFactory implements Factory<SelectContract.View> {
  private final SelectContractsModule module;

  public SelectContractsViewFactory(SelectContractsModule module) {
    this.module = module;
  }

  @Override
  public SelectContract.View get() {
    // Turns a null view into a NullPointerException carrying this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectContract.View> create(SelectContractsModule module) {
    return new SelectContractsViewFactory(module);
  }

  /**
   * Static helper that calls the module directly; unlike get(), it does not null-check the result.
   */
  public static SelectContract.View provideView(SelectContractsModule instance) {
    return instance.provideView();
  }
}
