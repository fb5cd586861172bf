/*
 * Dagger factory that produces the ReportContract model: provide pulls an ImageCheckModel from the
 * injected provider, passes it to the module's provideModel, and rejects a null result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReportContract;
import com.ixdelin.huitongxin.mvp.model.ImageCheckModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCheckModelFactory implements dagger.internal.Factory {
  private final ImageCheckModule module;

  private final Provider<ImageCheckModel> modelProvider;

  @Override
  public Object get() {
    // Returns Object because the class implements the raw Factory type; create gives callers the
    // typed ReportContract.Model factory.
    return provide();
  }

  public ImageCheckModelFactory(ImageCheckModule module, Provider<ImageCheckModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public ReportContract.Model provide() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ReportContract.Model> create(ImageCheckModule module, Provider<ImageCheckModel> modelProvider) {
    return new ImageCheckModelFactory(module, modelProvider);
  }

  /** Proxies {@link ImageCheckModule#provideModel(ImageCheckModel)}. */
  public static ReportContract.Model provideModel(ImageCheckModule instance, ImageCheckModel model) {
    return instance.provideModel(model);
  }
}
