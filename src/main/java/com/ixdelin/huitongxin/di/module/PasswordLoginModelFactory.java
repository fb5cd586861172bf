/*
 * Supplies a LoginContract.Model by taking a PasswordLoginModel from the given provider and
 * passing it to PasswordLoginModule.provideModel. That method returns its argument unchanged, so
 * the caller gets the provider's instance typed as the contract.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.LoginContract;
import com.ixdelin.huitongxin.mvp.model.PasswordLoginModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordLoginModelFactory implements Factory<LoginContract.Model> {
    private final PasswordLoginModule module;
    private final Provider<PasswordLoginModel> modelProvider;

    public PasswordLoginModelFactory(PasswordLoginModule passwordLoginModule, Provider<PasswordLoginModel> provider) {
        this.module = passwordLoginModule;
        this.modelProvider = provider;
    }

    public static Factory<LoginContract.Model> create(PasswordLoginModule passwordLoginModule, Provider<PasswordLoginModel> provider) {
        return new PasswordLoginModelFactory(passwordLoginModule, provider);
    }

    /**
     * Bypasses the null check performed by get().
     */
    public static LoginContract.Model proxyProvideModel(PasswordLoginModule passwordLoginModule, PasswordLoginModel passwordLoginModel) {
        return passwordLoginModule.provideModel(passwordLoginModel);
    }

    /**
     * Asks the provider first and keeps nothing between calls. A null result makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    @Override
    public LoginContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
