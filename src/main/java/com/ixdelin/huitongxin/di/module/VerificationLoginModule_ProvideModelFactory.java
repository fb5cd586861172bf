/*
 * Dagger factory for AccountInfoContract.Model. get() forwards to provideModel, which pulls a
 * VerificationLoginModel from the held provider, passes it through
 * VerificationLoginModule.provideModel and returns it only if it is non-null. Each call repeats
 * the provider lookup, since the factory keeps no instance.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;
import com.ixdelin.huitongxin.mvp.model.VerificationLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationLoginModule_ProvideModelFactory
    implements Factory {
  private final VerificationLoginModule module;

  private final Provider<VerificationLoginModel> modelProvider;

  public VerificationLoginModule_ProvideModelFactory(VerificationLoginModule module,
      Provider<VerificationLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provideModel();
  }

  public AccountInfoContract.Model provideModel() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountInfoContract.Model> create(VerificationLoginModule module,
      Provider<VerificationLoginModel> modelProvider) {
    return new VerificationLoginModule_ProvideModelFactory(module, modelProvider);
  }

  /**
   * For callers that already hold the model: no provider call and no null check.
   */
  public static AccountInfoContract.Model proxyProvideModel(VerificationLoginModule instance,
      VerificationLoginModel model) {
    return instance.provideModel(model);
  }
}
