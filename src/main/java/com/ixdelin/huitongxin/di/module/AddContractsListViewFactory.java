/*
 * Supplies SimpleContract.View by asking AddContractsListModule for its view on every get(), with
 * no caching in the factory itself.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SimpleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddContractsListViewFactory implements Factory<SimpleContract.View> {
    private final AddContractsListModule module;

    public AddContractsListViewFactory(AddContractsListModule module) {
        this.module = module;
    }

    @Override
    public SimpleContract.View get() {
        return provideView();
    }

    public SimpleContract.View provideView() {
        // A null view from the module throws NullPointerException here rather than reaching the
        // consumer.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SimpleContract.View> create(AddContractsListModule module) {
        return new AddContractsListViewFactory(module);
    }

    /**
     * Returns the module's view directly, without the null check done in provideView().
     */
    public static SimpleContract.View proxyProvideView(AddContractsListModule module) {
        return module.provideView();
    }
}
