/*
 * Supplies RegisterContract.Model by taking a ChangePassWordModel from modelProvider and passing
 * it through ChangePassWordModule.provideModel. Both get() and provideModel() end in a non-null
 * check that throws NullPointerException; create() constructs the factory, and proxyProvideModel()
 * calls the module on a caller's model without checking.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RegisterContract;
import com.ixdelin.huitongxin.mvp.model.ChangePassWordModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePassWordModelFactory implements Factory<RegisterContract.Model> {
    private final ChangePassWordModule module;
    /**
     * Queried once per provideModel() call; the factory holds no model between calls.
     */
    private final Provider<ChangePassWordModel> modelProvider;

    public ChangePassWordModelFactory(ChangePassWordModule module, Provider<ChangePassWordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RegisterContract.Model get() {
        return provideModel();
    }

    public RegisterContract.Model provideModel() {
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.Model> create(ChangePassWordModule module, Provider<ChangePassWordModel> modelProvider) {
        return new ChangePassWordModelFactory(module, modelProvider);
    }

    public static RegisterContract.Model proxyProvideModel(ChangePassWordModule module, ChangePassWordModel model) {
        return module.provideModel(model);
    }
}
