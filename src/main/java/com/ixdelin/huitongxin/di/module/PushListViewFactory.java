package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PushContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PushContract.View2 held by PushListModule. Nothing is cached between calls.
 */
public final class PushListViewFactory implements Factory<PushContract.View2> {
    private final PushListModule module;

    public PushListViewFactory(PushListModule pushListModule) {
        this.module = pushListModule;
    }

    public static Factory<PushContract.View2> create(PushListModule pushListModule) {
        return new PushListViewFactory(pushListModule);
    }

    /**
     * No null check here, so a null view passes through.
     */
    public static PushContract.View2 proxyProvideView(PushListModule pushListModule) {
        return pushListModule.provideView();
    }

    @Override
    public PushContract.View2 get() {
        // Throws NullPointerException when the module holds a null view.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
