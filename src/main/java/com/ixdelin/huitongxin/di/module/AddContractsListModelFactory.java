/*
 * Supplies SimpleContract.Model for injection by taking an AddContractsListModel from
 * modelProvider and handing it to AddContractsListModule.provideModel. get() delegates to
 * provideModel(), which rejects a null result; create() builds the factory, and
 * proxyProvideModel() calls the module with a ready model and skips that check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SimpleContract;
import com.ixdelin.huitongxin.mvp.model.AddContractsListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddContractsListModelFactory implements Factory<SimpleContract.Model> {
    private final AddContractsListModule module;
    private final Provider<AddContractsListModel> modelProvider;

    public AddContractsListModelFactory(AddContractsListModule module, Provider<AddContractsListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SimpleContract.Model get() {
        return provideModel();
    }

    public SimpleContract.Model provideModel() {
        // Each call asks modelProvider again, so calls share a model only if that provider shares
        // one; a null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SimpleContract.Model> create(AddContractsListModule module, Provider<AddContractsListModel> modelProvider) {
        return new AddContractsListModelFactory(module, modelProvider);
    }

    public static SimpleContract.Model proxyProvideModel(AddContractsListModule module, AddContractsListModel model) {
        return module.provideModel(model);
    }
}
