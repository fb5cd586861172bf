/*
 * Exposes the view held by a RouterModule, both as a Dagger Factory and through a static call on a
 * module the caller holds.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ScanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ScanContract.View held by RouterModule, reading the module on each get().
 */
public final class RouterViewFactory implements Factory<ScanContract.View> {
    private final RouterModule module;

    public RouterViewFactory(RouterModule routerModule) {
        this.module = routerModule;
    }

    public static Factory<ScanContract.View> create(RouterModule routerModule) {
        return new RouterViewFactory(routerModule);
    }

    /**
     * Performs no null check, so a module built with null returns null.
     */
    public static ScanContract.View proxyProvideView(RouterModule routerModule) {
        return routerModule.provideView();
    }

    /**
     * A null view makes Preconditions.checkNotNull throw a NullPointerException with the message
     * below.
     */
    @Override
    public ScanContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
