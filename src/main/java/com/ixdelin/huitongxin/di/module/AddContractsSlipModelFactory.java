/*
 * get() forwards to provideModel(), which pulls a fresh value from modelProvider on each call,
 * passes it to AddContractsSlipModule.provideModel and throws NullPointerException if the result
 * is null. create() is the static way to build the factory from a module and a provider, while
 * proxyProvideModel() takes an already built model and returns the module's answer without any
 * null check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;
import com.ixdelin.huitongxin.mvp.model.AddContractsSlipModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AddContractsSlipContract.Model by fetching an AddContractsSlipModel from modelProvider and passing
 * it through AddContractsSlipModule.
 */
public final class AddContractsSlipModelFactory implements Factory<AddContractsSlipContract.Model> {
    private final AddContractsSlipModule module;
    /**
     * Queried once per provideModel() call; any caching belongs to this provider, not to the
     * factory.
     */
    private final Provider<AddContractsSlipModel> modelProvider;

    public AddContractsSlipModelFactory(AddContractsSlipModule module, Provider<AddContractsSlipModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AddContractsSlipContract.Model get() {
        return provideModel();
    }

    public AddContractsSlipContract.Model provideModel() {
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddContractsSlipContract.Model> create(AddContractsSlipModule module, Provider<AddContractsSlipModel> modelProvider) {
        return new AddContractsSlipModelFactory(module, modelProvider);
    }

    public static AddContractsSlipContract.Model proxyProvideModel(AddContractsSlipModule module, AddContractsSlipModel model) {
        return module.provideModel(model);
    }
}
