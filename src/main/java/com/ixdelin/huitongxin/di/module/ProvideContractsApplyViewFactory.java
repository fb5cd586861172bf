package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the view held by ContractsApplyModule; each get() goes back to the module.
 */
public final class ProvideContractsApplyViewFactory implements Factory<View2> {
    private final ContractsApplyModule module;

    @Override
    public View2 get() {
        return instance();
    }

    public ProvideContractsApplyViewFactory(ContractsApplyModule module) {
        this.module = module;
    }

    public View2 instance() {
        // A null view throws a NullPointerException here instead of being injected.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View2> create(ContractsApplyModule module) {
        return new ProvideContractsApplyViewFactory(module);
    }

    public static View2 proxyProvideView(ContractsApplyModule instance) {
        return instance.provideView();
    }
}
