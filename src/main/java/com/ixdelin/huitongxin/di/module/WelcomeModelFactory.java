/*
 * get() forwards to provideModel(), which asks modelProvider for a WelcomeModel on each call,
 * passes it to WelcomeModule.provideModel and throws NullPointerException if the result is null.
 * create() is the static way to build the factory, and proxyProvideModel() applies the module to a
 * model the caller already holds, without the null check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WelcomeContract;
import com.ixdelin.huitongxin.mvp.model.WelcomeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WelcomeContract.Model by fetching a WelcomeModel from modelProvider and passing it
 * through WelcomeModule.
 */
public final class WelcomeModelFactory implements Factory<WelcomeContract.Model> {
    private final WelcomeModule module;
    /**
     * Any sharing of the WelcomeModel across calls comes from this provider, not from the factory.
     */
    private final Provider<WelcomeModel> modelProvider;

    public WelcomeModelFactory(WelcomeModule module, Provider<WelcomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public WelcomeContract.Model get() {
        return provideModel();
    }

    public WelcomeContract.Model provideModel() {
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelcomeContract.Model> create(WelcomeModule module, Provider<WelcomeModel> modelProvider) {
        return new WelcomeModelFactory(module, modelProvider);
    }

    public static WelcomeContract.Model proxyProvideModel(WelcomeModule module, WelcomeModel model) {
        return module.provideModel(model);
    }
}
