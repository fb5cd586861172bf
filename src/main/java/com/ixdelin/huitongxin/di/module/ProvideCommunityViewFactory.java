/*
 * Adapts CommunityModule.provideView into a Factory of CommunityContract.View. get() delegates to
 * instance(), which returns the view the module was built with after a null check. create() and
 * proxyProvideView() give static entry points.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCommunityViewFactory implements Factory<CommunityContract.View> {
    private final CommunityModule module;

    @Override
    public CommunityContract.View get() {
        return instance();
    }

    public ProvideCommunityViewFactory(CommunityModule module) {
        this.module = module;
    }

    public CommunityContract.View instance() {
        // If the module holds a null view, this throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommunityContract.View> create(CommunityModule module) {
        return new ProvideCommunityViewFactory(module);
    }

    public static CommunityContract.View proxyProvideView(CommunityModule instance) {
        return instance.provideView();
    }
}
