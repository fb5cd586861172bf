/*
 * Supplies ModifyPasswordContract.Model by taking a ChangeNameModel from modelProvider and passing
 * it through ChangeNameModule.provideModel. get() funnels into provideModel(), which turns a null
 * result into a NullPointerException; create() builds the factory statically, and
 * proxyProvideModel() applies the module to a given model without that check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;
import com.ixdelin.huitongxin.mvp.model.ChangeNameModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNameModelFactory implements Factory<ModifyPasswordContract.Model> {
    private final ChangeNameModule module;
    private final Provider<ChangeNameModel> modelProvider;

    public ChangeNameModelFactory(ChangeNameModule module, Provider<ChangeNameModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ModifyPasswordContract.Model get() {
        return provideModel();
    }

    public ModifyPasswordContract.Model provideModel() {
        // A new modelProvider.get() happens per call, so repeated calls share a model only if that
        // provider does.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ModifyPasswordContract.Model> create(ChangeNameModule module, Provider<ChangeNameModel> modelProvider) {
        return new ChangeNameModelFactory(module, modelProvider);
    }

    public static ModifyPasswordContract.Model proxyProvideModel(ChangeNameModule module, ChangeNameModel model) {
        return module.provideModel(model);
    }
}
