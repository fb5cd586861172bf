/*
 * Adapts ContractsApplyModule.provideModel to a Factory of ContractsApplyContract.Model. Each
 * get() runs instance(), which pulls a ContractsApplyModel from the provider, passes it through
 * the module and returns it. create() builds the factory, and proxyProvideModel() calls the module
 * with a model the caller supplies.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract.Model;
import com.ixdelin.huitongxin.mvp.model.ContractsApplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContractsApplyModelFactory implements Factory<Model> {
    private final ContractsApplyModule module;
    private final Provider<ContractsApplyModel> modelProvider;

    @Override
    public Model get() {
        return instance();
    }

    public ProvideContractsApplyModelFactory(ContractsApplyModule module, Provider<ContractsApplyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public Model instance() {
        // The provider is called before the module. If the module returns null,
        // NullPointerException is thrown with this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Model> create(ContractsApplyModule module, Provider<ContractsApplyModel> modelProvider) {
        return new ProvideContractsApplyModelFactory(module, modelProvider);
    }

    /**
     * Skips the null check made in instance().
     */
    public static Model proxyProvideModel(ContractsApplyModule instance, ContractsApplyModel model) {
        return instance.provideModel(model);
    }
}
