/*
 * Wraps FeedBackModule.provideView as a Factory of FeedBackContract.View. get() delegates to
 * instance(), which returns the view the module was built with after a null check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FeedBackContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFeedBackViewFactory implements Factory<View> {
    private final FeedBackModule module;

    @Override
    public View get() {
        return instance();
    }

    public ProvideFeedBackViewFactory(FeedBackModule module) {
        this.module = module;
    }

    public View instance() {
        // A null view in the module leads to NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(FeedBackModule module) {
        return new ProvideFeedBackViewFactory(module);
    }

    /**
     * Returns the module's view without checking it.
     */
    public static View proxyProvideView(FeedBackModule instance) {
        return instance.provideView();
    }
}
