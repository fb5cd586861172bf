/*
 * Exposes the view held by a PushListModule, both as an injectable Dagger Factory and through a
 * static call on a module the caller holds.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PushContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PushContract.View held by PushListModule. Nothing is cached between calls.
 */
public final class PushListViewFactory implements Factory<PushContract.View> {
    private final PushListModule module;

    public PushListViewFactory(PushListModule pushListModule) {
        this.module = pushListModule;
    }

    public static Factory<PushContract.View> create(PushListModule pushListModule) {
        return new PushListViewFactory(pushListModule);
    }

    /**
     * Performs no null check, so a module built with null returns null.
     */
    public static PushContract.View proxyProvideView(PushListModule pushListModule) {
        return pushListModule.provideView();
    }

    /**
     * A null view makes Preconditions.checkNotNull throw a NullPointerException with the message
     * below.
     */
    @Override
    public PushContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
