/*
 * Dagger factory that returns the ShareContract view stored in an ImageViewPagerModule, asking the
 * module on each provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ShareContract;

import dagger.internal.Preconditions;

public final class ImageViewPagerViewFactory implements dagger.internal.Factory {
  private final ImageViewPagerModule module;

  @Override
  public Object get() {
    // Returns Object because the raw Factory interface is implemented.
    return provide();
  }

  public ImageViewPagerViewFactory(ImageViewPagerModule module) {
    this.module = module;
  }

  public ShareContract.View provide() {
    // A module constructed with a null view makes this throw NullPointerException rather than
    // inject null.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ShareContract.View> create(ImageViewPagerModule module) {
    return new ImageViewPagerViewFactory(module);
  }

  /** Proxies {@link ImageViewPagerModule#provideView()}. */
  public static ShareContract.View provideView(ImageViewPagerModule instance) {
    return instance.provideView();
  }
}
