/*
 * Dagger factory for PermissionContract.Model. Each get() takes a UserModel from the held
 * provider, passes it to UserModule.provideUserModel and returns it after a null check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PermissionContract;
import com.ixdelin.huitongxin.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideModelFactory implements Factory {
    private final UserModule module;

    private final Provider<UserModel> modelProvider;

    @Override
    public Object get() {
        return provideModel();
    }

    public UserModule_ProvideModelFactory(UserModule module, Provider<UserModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public PermissionContract.Model provideModel() {
        // The module method called here is provideUserModel. Renaming it in UserModule must be
        // matched both here and in proxyProvideModel.
        return Preconditions.checkNotNull(module.provideUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermissionContract.Model> create(UserModule module, Provider<UserModel> modelProvider) {
        return new UserModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Uses the given model directly, with no provider and no null check.
     */
    public static PermissionContract.Model proxyProvideModel(UserModule instance, UserModel model) {
        return instance.provideUserModel(model);
    }
}
