/*
 * Exposes SetMoneyModule.provideModel as a Factory for SignContract.Model. Each get() pulls a
 * SetMoneyModel from the provider, routes it through the module, and rejects null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SignContract;
import com.ixdelin.huitongxin.mvp.model.SetMoneyModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetMoneyModelFactory implements Factory<SignContract.Model> {
  private final SetMoneyModule module;

  /**
   * Asked again on every get(); nothing is cached in this factory.
   */
  private final Provider<SetMoneyModel> modelProvider;

  public SetMoneyModelFactory(SetMoneyModule module,
      Provider<SetMoneyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignContract.Model get() {
    // Evaluation order: the provider first, then provideModel, then the null check, which throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignContract.Model> create(SetMoneyModule module,
      Provider<SetMoneyModel> modelProvider) {
    return new SetMoneyModelFactory(module, modelProvider);
  }

  /**
   * Caller-supplied model in, same model out as the contract type; no null check.
   */
  public static SignContract.Model provideModel(SetMoneyModule instance,
      SetMoneyModel model) {
    return instance.provideModel(model);
  }
}
