/*
 * Dagger factory that returns VideoModule's stored view through provideView, with a null check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.VideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the VideoContract.View stored in VideoModule.
 */
public final class VideoViewFactory implements Factory {
    private final VideoModule module;

    @Override
    public Object get() {
        return provideView();
    }

    public VideoViewFactory(VideoModule module) {
        this.module = module;
    }

    public VideoContract.View provideView() {
        // A VideoModule built with a null view makes this throw NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoContract.View> create(VideoModule module) {
        return new VideoViewFactory(module);
    }

    /**
     * Returns the view unchecked, so a null can pass through.
     */
    public static VideoContract.View proxyProvideView(VideoModule instance) {
        return instance.provideView();
    }
}
