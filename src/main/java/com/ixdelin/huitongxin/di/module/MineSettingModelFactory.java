/*
 * Dagger factory for the TextContract model: provide obtains a MineSettingModel from the provider,
 * routes it through MineSettingModule.provideModel and null-checks what comes back.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.ixdelin.huitongxin.mvp.model.MineSettingModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineSettingModelFactory implements dagger.internal.Factory {
  private final MineSettingModule module;

  /**
   * Asked on every provide call, so whether one model instance is reused depends on how this
   * provider is scoped.
   */
  private final Provider<MineSettingModel> modelProvider;

  @Override
  public Object get() {
    // Returns Object because the class implements the raw Factory type.
    return provide();
  }

  public MineSettingModelFactory(MineSettingModule module, Provider<MineSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public TextContract.Model provide() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TextContract.Model> create(MineSettingModule module, Provider<MineSettingModel> modelProvider) {
    return new MineSettingModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineSettingModule#provideModel(MineSettingModel)}. */
  public static TextContract.Model provideModel(MineSettingModule instance, MineSettingModel model) {
    return instance.provideModel(model);
  }
}
