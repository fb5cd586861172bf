/*
 * Supplies a ScanContract.Model by taking a RouterModel from the given provider and passing it to
 * RouterModule.provideModel. That method returns it unchanged, typed as the contract interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ScanContract;
import com.ixdelin.huitongxin.mvp.model.RouterModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModelFactory implements Factory<ScanContract.Model> {
    private final RouterModule module;
    private final Provider<RouterModel> modelProvider;

    public RouterModelFactory(RouterModule routerModule, Provider<RouterModel> provider) {
        this.module = routerModule;
        this.modelProvider = provider;
    }

    public static Factory<ScanContract.Model> create(RouterModule routerModule, Provider<RouterModel> provider) {
        return new RouterModelFactory(routerModule, provider);
    }

    /**
     * Bypasses the null check done by get().
     */
    public static ScanContract.Model proxyProvideModel(RouterModule routerModule, RouterModel routerModel) {
        return routerModule.provideModel(routerModel);
    }

    /**
     * Asks the provider first and caches nothing here. A null result makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    @Override
    public ScanContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
