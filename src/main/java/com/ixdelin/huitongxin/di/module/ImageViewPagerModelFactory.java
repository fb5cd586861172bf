/*
 * Dagger factory for the ShareContract model: provide fetches an ImageViewPagerModel from the
 * provider, hands it through ImageViewPagerModule.provideModel, and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ShareContract;
import com.ixdelin.huitongxin.mvp.model.ImageViewPagerModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageViewPagerModelFactory implements dagger.internal.Factory {
  private final ImageViewPagerModule module;

  /**
   * Asked on every provide call, so whether the same model comes back each time depends on how
   * this provider is scoped.
   */
  private final Provider<ImageViewPagerModel> modelProvider;

  @Override
  public Object get() {
    // Untyped Object result because the raw Factory interface is implemented.
    return provide();
  }

  public ImageViewPagerModelFactory(ImageViewPagerModule module, Provider<ImageViewPagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public ShareContract.Model provide() {
    // A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ShareContract.Model> create(ImageViewPagerModule module, Provider<ImageViewPagerModel> modelProvider) {
    return new ImageViewPagerModelFactory(module, modelProvider);
  }

  /** Proxies {@link ImageViewPagerModule#provideModel(ImageViewPagerModel)}. */
  public static ShareContract.Model provideModel(ImageViewPagerModule instance, ImageViewPagerModel model) {
    return instance.provideModel(model);
  }
}
