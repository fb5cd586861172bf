package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.ixdelin.huitongxin.mvp.model.VideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VideoContract.Model. Each get() takes a VideoModel from modelProvider and passes it
 * through VideoModule.provideModel.
 */
public final class VideoPresenterFactory implements Factory {
    private final VideoModule module;

    private final Provider<VideoModel> modelProvider;

    @Override
    public Object get() {
        return providePresenter();
    }

    public VideoPresenterFactory(VideoModule module, Provider<VideoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public VideoContract.Model providePresenter() {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoContract.Model> create(VideoModule module, Provider<VideoModel> modelProvider) {
        return new VideoPresenterFactory(module, modelProvider);
    }

    /**
     * Direct module call with no null check.
     */
    public static VideoContract.Model proxyProvidePresenter(VideoModule instance, VideoModel model) {
        return instance.provideModel(model);
    }
}
