/*
 * Supplies a DetailContract.Model by taking an ActiveDetailModel from the given provider and
 * passing it to ActiveDetailModule.provideModel. The result is null-checked before it is handed
 * back, and the factory keeps no instance of its own between calls.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.DetailContract;
import com.ixdelin.huitongxin.mvp.model.ActiveDetailModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveDetailModelFactory implements Factory<DetailContract.Model> {
    private final ActiveDetailModule module;
    private final Provider<ActiveDetailModel> modelProvider;

    public ActiveDetailModelFactory(ActiveDetailModule activeDetailModule, Provider<ActiveDetailModel> provider) {
        this.module = activeDetailModule;
        this.modelProvider = provider;
    }

    public static Factory<DetailContract.Model> create(ActiveDetailModule activeDetailModule, Provider<ActiveDetailModel> provider) {
        return new ActiveDetailModelFactory(activeDetailModule, provider);
    }

    /**
     * Calls the module directly with a model the caller already holds, and skips the null check
     * that get() applies.
     */
    public static DetailContract.Model proxyProvideModel(ActiveDetailModule activeDetailModule, ActiveDetailModel activeDetailModel) {
        return activeDetailModule.provideModel(activeDetailModel);
    }

    /**
     * The provider is asked first, so that provider's scoping decides whether each call sees a
     * fresh model. A null from provideModel makes Preconditions.checkNotNull throw a
     * NullPointerException with the message below.
     */
    @Override
    public DetailContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
