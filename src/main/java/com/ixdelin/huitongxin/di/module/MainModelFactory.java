/*
 * Dagger factory for the AuthContract model: provide obtains a MainModel from the provider, sends
 * it through MainModule.provideModel and null-checks the outcome.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AuthContract;
import com.ixdelin.huitongxin.mvp.model.MainModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModelFactory implements dagger.internal.Factory {
  private final MainModule module;

  /**
   * Consulted on every provide; whether the same model is returned depends on this provider.
   */
  private final Provider<MainModel> modelProvider;

  @Override
  public Object get() {
    // Object result because the raw Factory interface is implemented.
    return provide();
  }

  public MainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public AuthContract.Model provide() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AuthContract.Model> create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModelFactory(module, modelProvider);
  }

  /** Proxies {@link MainModule#provideModel(MainModel)}. */
  public static AuthContract.Model provideModel(MainModule instance, MainModel model) {
    return instance.provideModel(model);
  }
}
