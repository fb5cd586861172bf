/*
 * Dagger factory for WebContentContract.Model. Each get() takes a WebContentModel from the held
 * provider, passes it to WebContentModule.provideModel and returns it after a null check. No
 * instance is kept, so repeated calls repeat the provider lookup.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WebContentContract;
import com.ixdelin.huitongxin.mvp.model.WebContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebContentModule_ProvideModelFactory implements Factory {
    private final WebContentModule module;

    private final Provider<WebContentModel> modelProvider;

    @Override
    public Object get() {
        return provideModel();
    }

    public WebContentModule_ProvideModelFactory(WebContentModule module, Provider<WebContentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public WebContentContract.Model provideModel() {
        // A null return from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WebContentContract.Model> create(WebContentModule module, Provider<WebContentModel> modelProvider) {
        return new WebContentModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Direct call with a given model, so neither the provider nor the null check is involved.
     */
    public static WebContentContract.Model proxyProvideModel(WebContentModule instance, WebContentModel model) {
        return instance.provideModel(model);
    }
}
