/*
 * Turns CommunityModule.provideModel into a Dagger Factory. get() and instance() return the same
 * result. create() is the static way to build one, and proxyProvideModel() calls the module
 * directly with a model supplied by the caller.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CommunityContract;
import com.ixdelin.huitongxin.mvp.model.CommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the CommunityContract model by passing a CommunityModel from the provider through the module;
 * nothing is kept between get() calls.
 */
public final class ProvideCommunityModelFactory implements Factory<CommunityContract.Model> {
    private final CommunityModule module;
    private final Provider<CommunityModel> modelProvider;

    @Override
    public CommunityContract.Model get() {
        return instance();
    }

    public ProvideCommunityModelFactory(CommunityModule module, Provider<CommunityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Order matters: modelProvider.get() runs before the module is called. If the module returns
     * null, a NullPointerException with this message is thrown.
     */
    public CommunityContract.Model instance() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommunityContract.Model> create(CommunityModule module, Provider<CommunityModel> modelProvider) {
        return new ProvideCommunityModelFactory(module, modelProvider);
    }

    /**
     * Makes no null check, unlike instance().
     */
    public static CommunityContract.Model proxyProvideModel(CommunityModule instance, CommunityModel model) {
        return instance.provideModel(model);
    }
}
