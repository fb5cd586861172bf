/*
 * Dagger factory for the FeedbackContract model: provide gets a MineModel from the provider, sends
 * it through MineModule.provideModel and null-checks the outcome.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FeedbackContract;
import com.ixdelin.huitongxin.mvp.model.MineModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModelFactory implements dagger.internal.Factory {
  private final MineModule module;

  /**
   * Consulted on every provide; reuse of one model depends on this provider's scoping.
   */
  private final Provider<MineModel> modelProvider;

  @Override
  public Object get() {
    // Typed Object because the raw Factory interface is implemented.
    return provide();
  }

  public MineModelFactory(MineModule module, Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public FeedbackContract.Model provide() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FeedbackContract.Model> create(MineModule module, Provider<MineModel> modelProvider) {
    return new MineModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineModule#provideModel(MineModel)}. */
  public static FeedbackContract.Model provideModel(MineModule instance, MineModel model) {
    return instance.provideModel(model);
  }
}
