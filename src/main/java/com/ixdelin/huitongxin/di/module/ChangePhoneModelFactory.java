/*
 * Supplies BindPhoneContract.Model by taking a ChangePhoneModel from modelProvider and passing it
 * through ChangePhoneModule.provideModel. get() goes through provideModel(), which throws
 * NullPointerException on a null result; create() is the static constructor, and
 * proxyProvideModel() applies the module to a given model without that check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;
import com.ixdelin.huitongxin.mvp.model.ChangePhoneModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneModelFactory implements Factory<BindPhoneContract.Model> {
    private final ChangePhoneModule module;
    private final Provider<ChangePhoneModel> modelProvider;

    public ChangePhoneModelFactory(ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BindPhoneContract.Model get() {
        return provideModel();
    }

    public BindPhoneContract.Model provideModel() {
        // modelProvider is asked again on every call; the factory keeps nothing between calls.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BindPhoneContract.Model> create(ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
        return new ChangePhoneModelFactory(module, modelProvider);
    }

    public static BindPhoneContract.Model proxyProvideModel(ChangePhoneModule module, ChangePhoneModel model) {
        return module.provideModel(model);
    }
}
