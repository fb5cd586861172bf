/*
 * Dagger factory whose get() returns the module's view through provideView, which rejects null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the VideoDetailContract.View held by VideoDetailModule.
 */
public final class VideoDetailViewFactory implements Factory {
    private final VideoDetailModule module;

    @Override
    public Object get() {
        return provideView();
    }

    public VideoDetailViewFactory(VideoDetailModule module) {
        this.module = module;
    }

    public VideoDetailContract.View provideView() {
        // Throws NullPointerException with this message if VideoDetailModule was constructed with
        // a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoDetailContract.View> create(VideoDetailModule module) {
        return new VideoDetailViewFactory(module);
    }

    /**
     * Static path with no null check, so the module's value is returned as is.
     */
    public static VideoDetailContract.View proxyProvideView(VideoDetailModule instance) {
        return instance.provideView();
    }
}
