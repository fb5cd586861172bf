/*
 * Supplies a PushContract.Model by taking a PushListModel from the given provider and passing it
 * to PushListModule.provideModel. That method returns it unchanged, typed as the contract
 * interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PushContract;
import com.ixdelin.huitongxin.mvp.model.PushListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushListModelFactory implements Factory<PushContract.Model> {
    private final PushListModule module;
    private final Provider<PushListModel> modelProvider;

    public PushListModelFactory(PushListModule pushListModule, Provider<PushListModel> provider) {
        this.module = pushListModule;
        this.modelProvider = provider;
    }

    public static Factory<PushContract.Model> create(PushListModule pushListModule, Provider<PushListModel> provider) {
        return new PushListModelFactory(pushListModule, provider);
    }

    /**
     * Skips the null check that get() applies.
     */
    public static PushContract.Model proxyProvideModel(PushListModule pushListModule, PushListModel pushListModel) {
        return pushListModule.provideModel(pushListModel);
    }

    /**
     * Asks the provider first and caches nothing here. A null result makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    @Override
    public PushContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
