/*
 * Supplies a PersonHomeContract.Model by taking a PersonHomeModel from the given provider and
 * passing it to PersonHomeModule.provideModel. The result is that same instance, typed as the
 * contract.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PersonHomeContract;
import com.ixdelin.huitongxin.mvp.model.PersonHomeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonHomeModelFactory implements Factory<PersonHomeContract.Model> {
    private final PersonHomeModule module;
    private final Provider<PersonHomeModel> modelProvider;

    public PersonHomeModelFactory(PersonHomeModule personHomeModule, Provider<PersonHomeModel> provider) {
        this.module = personHomeModule;
        this.modelProvider = provider;
    }

    public static Factory<PersonHomeContract.Model> create(PersonHomeModule personHomeModule, Provider<PersonHomeModel> provider) {
        return new PersonHomeModelFactory(personHomeModule, provider);
    }

    /**
     * Calls the module without the null check that get() adds.
     */
    public static PersonHomeContract.Model proxyProvideModel(PersonHomeModule personHomeModule, PersonHomeModel personHomeModel) {
        return personHomeModule.provideModel(personHomeModel);
    }

    /**
     * The provider is called first on each call, and no result is cached here. A null makes
     * Preconditions.checkNotNull throw a NullPointerException carrying the message below.
     */
    @Override
    public PersonHomeContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
