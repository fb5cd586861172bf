/*
 * Supplies PhoneContactsContract.Model by taking an AddPhoneContactsModel from modelProvider and
 * passing it through AddPhoneContactsModule.provideModel. get() and provideModel() give the same
 * result, with a NullPointerException if the module returns null; create() is the static
 * constructor, and proxyProvideModel() calls the module on a model the caller already has, without
 * the check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;
import com.ixdelin.huitongxin.mvp.model.AddPhoneContactsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPhoneContactsModelFactory implements Factory<PhoneContactsContract.Model> {
    private final AddPhoneContactsModule module;
    private final Provider<AddPhoneContactsModel> modelProvider;

    public AddPhoneContactsModelFactory(AddPhoneContactsModule module, Provider<AddPhoneContactsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PhoneContactsContract.Model get() {
        return provideModel();
    }

    public PhoneContactsContract.Model provideModel() {
        // modelProvider.get() runs on every call, before the module is consulted.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhoneContactsContract.Model> create(AddPhoneContactsModule module, Provider<AddPhoneContactsModel> modelProvider) {
        return new AddPhoneContactsModelFactory(module, modelProvider);
    }

    public static PhoneContactsContract.Model proxyProvideModel(AddPhoneContactsModule module, AddPhoneContactsModel model) {
        return module.provideModel(model);
    }
}
