/*
 * Dagger factory returning the view held by an ImageCheckModule; each provide call asks the module
 * again and refuses null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReportContract;

import dagger.internal.Preconditions;

public final class ImageCheckViewFactory implements dagger.internal.Factory {
  private final ImageCheckModule module;

  @Override
  public Object get() {
    return provide();
  }

  public ImageCheckViewFactory(ImageCheckModule module) {
    this.module = module;
  }

  public ReportContract.View provide() {
    // Throws NullPointerException if the module was built with a null view, since the binding is
    // not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ReportContract.View> create(ImageCheckModule module) {
    return new ImageCheckViewFactory(module);
  }

  /** Proxies {@link ImageCheckModule#provideView()}. */
  public static ReportContract.View provideView(ImageCheckModule instance) {
    return instance.provideView();
  }
}
