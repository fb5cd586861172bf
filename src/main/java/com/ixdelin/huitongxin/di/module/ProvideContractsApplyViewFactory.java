/*
 * Wraps ContractsApplyModule.provideView in a Factory of ContractsApplyContract.View. get() calls
 * instance(), which returns the view stored in the module once it is confirmed non-null. create()
 * and proxyProvideView() provide static access.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContractsApplyViewFactory implements Factory<View> {
    private final ContractsApplyModule module;

    @Override
    public View get() {
        return instance();
    }

    public ProvideContractsApplyViewFactory(ContractsApplyModule module) {
        this.module = module;
    }

    public View instance() {
        // A null view in the module leads to NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(ContractsApplyModule module) {
        return new ProvideContractsApplyViewFactory(module);
    }

    /**
     * Returns the view without checking for null.
     */
    public static View proxyProvideView(ContractsApplyModule instance) {
        return instance.provideView();
    }
}
