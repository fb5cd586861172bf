/*
 * Wraps SetCompanyModule.provideView as a Factory for CompanyContract.View, handing back the view
 * the module was built with.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CompanyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetCompanyViewFactory implements Factory<CompanyContract.View> {
  private final SetCompanyModule module;

  public SetCompanyViewFactory(SetCompanyModule module) {
    this.module = module;
  }

  @Override
  public CompanyContract.View get() {
    // A null view throws NullPointerException here, so consumers of get() never see null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompanyContract.View> create(SetCompanyModule module) {
    return new SetCompanyViewFactory(module);
  }

  /**
   * Static path straight to the module; it performs no null check.
   */
  public static CompanyContract.View provideView(SetCompanyModule instance) {
    return instance.provideView();
  }
}
