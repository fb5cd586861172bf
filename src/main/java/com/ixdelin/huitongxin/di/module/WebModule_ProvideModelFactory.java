/*
 * Dagger factory for WebContract.Model. get() calls provideModel, which takes a WebModel from the
 * held provider, feeds it to WebModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WebContract;
import com.ixdelin.huitongxin.mvp.model.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_ProvideModelFactory implements Factory {
    private final WebModule module;

    private final Provider<WebModel> modelProvider;

    @Override
    public Object get() {
        return provideModel();
    }

    public WebModule_ProvideModelFactory(WebModule module, Provider<WebModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public WebContract.Model provideModel() {
        // Nothing is cached, so each call asks the provider and the module again. A null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WebContract.Model> create(WebModule module, Provider<WebModel> modelProvider) {
        return new WebModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Accepts a ready WebModel and skips the null check.
     */
    public static WebContract.Model proxyProvideModel(WebModule instance, WebModel model) {
        return instance.provideModel(model);
    }
}
