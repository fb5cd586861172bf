/*
 * Dagger factory for VideoDetailContract.Model. Each get() takes a VideoDetailModel from the held
 * provider, passes it to VideoDetailModule.provideModel and returns the result after rejecting
 * null. The factory holds only the module and the provider, never a built instance.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;
import com.ixdelin.huitongxin.mvp.model.VideoDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailModule_ProvideModelFactory implements Factory {
    private final VideoDetailModule module;

    private final Provider<VideoDetailModel> modelProvider;

    @Override
    public Object get() {
        return provideModel();
    }

    public VideoDetailModule_ProvideModelFactory(VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public VideoDetailContract.Model provideModel() {
        // The provider lookup runs before the module call, so a failure while building the model
        // surfaces here.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoDetailContract.Model> create(VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
        return new VideoDetailModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Skips both the provider and the null check.
     */
    public static VideoDetailContract.Model proxyProvideModel(VideoDetailModule instance, VideoDetailModel model) {
        return instance.provideModel(model);
    }
}
