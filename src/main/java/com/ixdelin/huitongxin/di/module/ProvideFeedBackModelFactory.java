/*
 * Adapts FeedBackModule.provideModel to a Dagger Factory. get() and instance() give the same
 * result. create() is the static constructor, and proxyProvideModel() calls the module directly
 * with a model passed in by the caller.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FeedBackContract.Model;
import com.ixdelin.huitongxin.mvp.model.FeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the FeedBackContract model by routing a FeedBackModel from the provider through the
 * module; nothing is cached between calls.
 */
public final class ProvideFeedBackModelFactory implements Factory<Model> {
    private final FeedBackModule module;
    private final Provider<FeedBackModel> modelProvider;

    @Override
    public Model get() {
        return instance();
    }

    public ProvideFeedBackModelFactory(FeedBackModule module, Provider<FeedBackModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public Model instance() {
        // modelProvider.get() runs before the module is called. A null result makes checkNotNull
        // throw NullPointerException with this message, so no caller of get() receives null.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Model> create(FeedBackModule module, Provider<FeedBackModel> modelProvider) {
        return new ProvideFeedBackModelFactory(module, modelProvider);
    }

    /**
     * Applies no null check; whatever the module returns is passed back.
     */
    public static Model proxyProvideModel(FeedBackModule instance, FeedBackModel model) {
        return instance.provideModel(model);
    }
}
