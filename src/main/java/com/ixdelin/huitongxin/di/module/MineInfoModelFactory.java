/*
 * Dagger factory for the ProfileContract model: provide pulls a MineInfoModel from the provider,
 * passes it through MineInfoModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ProfileContract;
import com.ixdelin.huitongxin.mvp.model.MineInfoModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineInfoModelFactory implements dagger.internal.Factory {
  private final MineInfoModule module;

  /**
   * Queried on every provide; whether the same model instance comes back is up to this provider.
   */
  private final Provider<MineInfoModel> modelProvider;

  @Override
  public Object get() {
    // Untyped Object result because the raw Factory interface is used.
    return provide();
  }

  public MineInfoModelFactory(MineInfoModule module, Provider<MineInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public ProfileContract.Model provide() {
    // Null throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileContract.Model> create(MineInfoModule module, Provider<MineInfoModel> modelProvider) {
    return new MineInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineInfoModule#provideModel(MineInfoModel)}. */
  public static ProfileContract.Model provideModel(MineInfoModule instance, MineInfoModel model) {
    return instance.provideModel(model);
  }
}
