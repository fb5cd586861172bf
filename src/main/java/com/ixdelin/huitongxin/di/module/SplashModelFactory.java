/*
 * Exposes SplashModule.provideModel as a Factory for RefreshContract.Model. Each get() obtains a
 * SplashModel from the provider, runs it through the module, and rejects null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RefreshContract;
import com.ixdelin.huitongxin.mvp.model.SplashModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModelFactory implements Factory<RefreshContract.Model> {
  private final SplashModule module;

  /**
   * Called anew on every get(); this factory caches nothing itself.
   */
  private final Provider<SplashModel> modelProvider;

  public SplashModelFactory(SplashModule module,
      Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RefreshContract.Model get() {
    // The provider goes first, then the module; a null result throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefreshContract.Model> create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return new SplashModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready model and returns it as the contract type, with no null check.
   */
  public static RefreshContract.Model provideModel(SplashModule instance,
      SplashModel model) {
    return instance.provideModel(model);
  }
}
