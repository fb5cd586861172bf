/*
 * Wraps ContactsSearchModule.provideModel in a Factory of RecyclerContract.Model. get() delegates
 * to instance(), which takes a ContactsSearchModel from the provider, passes it through the module
 * and returns it. create() builds the factory, and proxyProvideModel() lets a caller hand in the
 * model directly.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RecyclerContract.Model;
import com.ixdelin.huitongxin.mvp.model.ContactsSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContactsSearchModelFactory implements Factory<Model> {
    private final ContactsSearchModule module;
    private final Provider<ContactsSearchModel> modelProvider;

    @Override
    public Model get() {
        return instance();
    }

    public ProvideContactsSearchModelFactory(ContactsSearchModule module, Provider<ContactsSearchModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public Model instance() {
        // The provider is queried before the module. A null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Model> create(ContactsSearchModule module, Provider<ContactsSearchModel> modelProvider) {
        return new ProvideContactsSearchModelFactory(module, modelProvider);
    }

    /**
     * Does not apply the null check that instance() does.
     */
    public static Model proxyProvideModel(ContactsSearchModule instance, ContactsSearchModel model) {
        return instance.provideModel(model);
    }
}
