/*
 * Exposes SetCompanyModule.provideModel as a Factory for CompanyContract.Model. Each get() asks
 * the provider for a SetCompanyModel, passes it through the module, and null-checks what comes
 * back.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CompanyContract;
import com.ixdelin.huitongxin.mvp.model.SetCompanyModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetCompanyModelFactory implements Factory<CompanyContract.Model> {
  private final SetCompanyModule module;

  /**
   * Called once per get(); this class stores no model, so any reuse has to come from the provider.
   */
  private final Provider<SetCompanyModel> modelProvider;

  public SetCompanyModelFactory(SetCompanyModule module,
      Provider<SetCompanyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompanyContract.Model get() {
    // The provider runs first, then the module; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompanyContract.Model> create(SetCompanyModule module,
      Provider<SetCompanyModel> modelProvider) {
    return new SetCompanyModelFactory(module, modelProvider);
  }

  /**
   * Takes an already-built model and returns it through the module, with no provider and no null
   * check.
   */
  public static CompanyContract.Model provideModel(SetCompanyModule instance,
      SetCompanyModel model) {
    return instance.provideModel(model);
  }
}
