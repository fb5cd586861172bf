package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.LoginContract2;
import com.ixdelin.huitongxin.mvp.model.WelcomeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LoginContract2.Model by fetching a WelcomeModel from modelProvider and passing it
 * through WelcomeModule.
 */
public final class WelcomeModelFactory implements Factory<LoginContract2.Model> {
    private final WelcomeModule module;
    private final Provider<WelcomeModel> modelProvider;

    public WelcomeModelFactory(WelcomeModule module, Provider<WelcomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoginContract2.Model get() {
        return provideModel();
    }

    /**
     * modelProvider.get() runs first on every call. A null result from the module then throws
     * NullPointerException with this message.
     */
    public LoginContract2.Model provideModel() {
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract2.Model> create(WelcomeModule module, Provider<WelcomeModel> modelProvider) {
        return new WelcomeModelFactory(module, modelProvider);
    }

    /**
     * Uses the caller's model as given, with no provider lookup and no null check.
     */
    public static LoginContract2.Model proxyProvideModel(WelcomeModule module, WelcomeModel model) {
        return module.provideModel(model);
    }
}
