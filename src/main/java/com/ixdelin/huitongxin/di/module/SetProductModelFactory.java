/*
 * Exposes SetProductModule.provideModel as a Factory for ProductContract.Model. Each get() takes a
 * SetProductModel from the provider, passes it through the module, and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ProductContract;
import com.ixdelin.huitongxin.mvp.model.SetProductModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetProductModelFactory implements Factory<ProductContract.Model> {
  private final SetProductModule module;

  /**
   * Consulted on every get(); this factory holds no model, so reuse depends on the provider.
   */
  private final Provider<SetProductModel> modelProvider;

  public SetProductModelFactory(SetProductModule module,
      Provider<SetProductModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductContract.Model get() {
    // The provider is resolved before the module call; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductContract.Model> create(SetProductModule module,
      Provider<SetProductModel> modelProvider) {
    return new SetProductModelFactory(module, modelProvider);
  }

  /**
   * Returns a caller-supplied model through the module, with neither the provider nor the null
   * check involved.
   */
  public static ProductContract.Model provideModel(SetProductModule instance,
      SetProductModel model) {
    return instance.provideModel(model);
  }
}
