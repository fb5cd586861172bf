/*
 * Supplies SlipCardContract.Model by fetching an AddSlipModel from modelProvider and handing it to
 * AddSlipModule.provideModel. The instance path through get() and provideModel() enforces a
 * non-null result; the static proxyProvideModel() path calls the module with a caller-supplied
 * model and does not.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;
import com.ixdelin.huitongxin.mvp.model.AddSlipModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSlipModelFactory implements Factory<SlipCardContract.Model> {
    private final AddSlipModule module;
    /**
     * Read on every provideModel() call; the factory never stores the model it returns.
     */
    private final Provider<AddSlipModel> modelProvider;

    public AddSlipModelFactory(AddSlipModule module, Provider<AddSlipModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SlipCardContract.Model get() {
        return provideModel();
    }

    public SlipCardContract.Model provideModel() {
        // A null from the module throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SlipCardContract.Model> create(AddSlipModule module, Provider<AddSlipModel> modelProvider) {
        return new AddSlipModelFactory(module, modelProvider);
    }

    public static SlipCardContract.Model proxyProvideModel(AddSlipModule module, AddSlipModel model) {
        return module.provideModel(model);
    }
}
