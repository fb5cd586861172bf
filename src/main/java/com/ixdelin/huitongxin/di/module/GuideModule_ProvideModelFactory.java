/*
 * Dagger factory whose get() does the provider lookup, the module call and a null check in that
 * order; the static methods build the factory or call the module directly.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GuideContract;
import com.ixdelin.huitongxin.mvp.model.GuideModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GuideContract.Model by passing the injected GuideModel through the module.
 */
public final class GuideModule_ProvideModelFactory implements Factory<GuideContract.Model> {
  private final GuideModule module;

  private final Provider<GuideModel> modelProvider;

  public GuideModule_ProvideModelFactory(GuideModule module, Provider<GuideModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GuideContract.Model get() {
    // provideModel returns its argument, so any null here came from the provider and ends in a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuideContract.Model> create(
      GuideModule module, Provider<GuideModel> modelProvider) {
    return new GuideModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and the null check.
   */
  public static GuideContract.Model proxyProvideModel(GuideModule instance, GuideModel model) {
    return instance.provideModel(model);
  }
}
