/*
 * Adapts ContactsModule.provideModel to a Factory of ContactsListContract.Model. Each get() calls
 * instance(), which asks the ContactsModel provider for a value, routes it through the module and
 * returns it. create() constructs the factory, and proxyProvideModel() calls the module with a
 * caller-supplied model.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContactsListContract.Model;
import com.ixdelin.huitongxin.mvp.model.ContactsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContactsModelFactory implements Factory<Model> {
    private final ContactsModule module;
    private final Provider<ContactsModel> modelProvider;

    @Override
    public Model get() {
        return instance();
    }

    public ProvideContactsModelFactory(ContactsModule module, Provider<ContactsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public Model instance() {
        // A null from the module ends in NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Model> create(ContactsModule module, Provider<ContactsModel> modelProvider) {
        return new ProvideContactsModelFactory(module, modelProvider);
    }

    /**
     * Bypasses the null check done by instance().
     */
    public static Model proxyProvideModel(ContactsModule instance, ContactsModel model) {
        return instance.provideModel(model);
    }
}
