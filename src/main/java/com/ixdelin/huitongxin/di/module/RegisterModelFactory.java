/*
 * Supplies a PasswordContract.Model by taking a RegisterModel from the given provider and passing
 * it to RegisterModule.provideModel. That method returns the same instance, typed as the contract
 * interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PasswordContract;
import com.ixdelin.huitongxin.mvp.model.RegisterModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModelFactory implements Factory<PasswordContract.Model> {
    private final RegisterModule module;
    private final Provider<RegisterModel> modelProvider;

    public RegisterModelFactory(RegisterModule registerModule, Provider<RegisterModel> provider) {
        this.module = registerModule;
        this.modelProvider = provider;
    }

    public static Factory<PasswordContract.Model> create(RegisterModule registerModule, Provider<RegisterModel> provider) {
        return new RegisterModelFactory(registerModule, provider);
    }

    /**
     * Skips the null check that get() performs.
     */
    public static PasswordContract.Model proxyProvideModel(RegisterModule registerModule, RegisterModel registerModel) {
        return registerModule.provideModel(registerModel);
    }

    /**
     * The provider is called before the module on each call, and nothing is stored here. A null
     * result makes Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    @Override
    public PasswordContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
