/*
 * Supplies an AccountContract.Model by taking a RegisterInfoModel from the given provider and
 * passing it to RegisterInfoModule.provideModel. That method returns its argument unchanged, so
 * the caller receives the provider's instance typed as the contract.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AccountContract;
import com.ixdelin.huitongxin.mvp.model.RegisterInfoModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterInfoModelFactory implements Factory<AccountContract.Model> {
    private final RegisterInfoModule module;
    private final Provider<RegisterInfoModel> modelProvider;

    public RegisterInfoModelFactory(RegisterInfoModule registerInfoModule, Provider<RegisterInfoModel> provider) {
        this.module = registerInfoModule;
        this.modelProvider = provider;
    }

    public static Factory<AccountContract.Model> create(RegisterInfoModule registerInfoModule, Provider<RegisterInfoModel> provider) {
        return new RegisterInfoModelFactory(registerInfoModule, provider);
    }

    /**
     * Returns the module's result without the null check used by get().
     */
    public static AccountContract.Model proxyProvideModel(RegisterInfoModule registerInfoModule, RegisterInfoModel registerInfoModel) {
        return registerInfoModule.provideModel(registerInfoModel);
    }

    /**
     * Asks the provider first and stores nothing here. A null result makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    @Override
    public AccountContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
