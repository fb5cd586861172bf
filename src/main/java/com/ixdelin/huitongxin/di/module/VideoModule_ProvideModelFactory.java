/*
 * Dagger factory for VideoContract.Model. get() calls provideModel, which fetches a VideoModel
 * from the held provider, hands it to VideoModule.provideModel and null-checks the result.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.ixdelin.huitongxin.mvp.model.VideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideModelFactory implements Factory {
    private final VideoModule module;

    private final Provider<VideoModel> modelProvider;

    @Override
    public Object get() {
        return provideModel();
    }

    public VideoModule_ProvideModelFactory(VideoModule module, Provider<VideoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public VideoContract.Model provideModel() {
        // This runs on every call with no caching, so each call asks the provider again. A null
        // from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoContract.Model> create(VideoModule module, Provider<VideoModel> modelProvider) {
        return new VideoModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Takes a ready VideoModel, with no provider and no null check.
     */
    public static VideoContract.Model proxyProvideModel(VideoModule instance, VideoModel model) {
        return instance.provideModel(model);
    }
}
