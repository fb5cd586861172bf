/*
 * Wraps SearchContractsModule.provideView as a Factory for SearchContract.View, handing back the
 * view the module was constructed with.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContractsViewFactory implements Factory<SearchContract.View> {
  private final SearchContractsModule module;

  public SearchContractsViewFactory(SearchContractsModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // A null view fails here with NullPointerException instead of reaching the place where it is
    // injected.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(SearchContractsModule module) {
    return new SearchContractsViewFactory(module);
  }

  /**
   * Static form for callers that hold the module; it returns whatever provideView gives, null
   * included.
   */
  public static SearchContract.View provideView(SearchContractsModule instance) {
    return instance.provideView();
  }
}
