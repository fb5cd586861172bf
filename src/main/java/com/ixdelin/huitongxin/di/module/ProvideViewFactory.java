/*
 * Adapts ChangePhoneModule.provideView to a Factory of BindPhoneContract.View. get() calls
 * instance(), which asks the module for its view and rejects null. create() and proxyProvideView()
 * provide static access to the same module method.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<BindPhoneContract.View> {
    private final ChangePhoneModule module;

    @Override
    public BindPhoneContract.View get() {
        return instance();
    }

    public ProvideViewFactory(ChangePhoneModule module) {
        this.module = module;
    }

    public BindPhoneContract.View instance() {
        // If the module yields null, checkNotNull throws NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BindPhoneContract.View> create(ChangePhoneModule module) {
        return new ProvideViewFactory(module);
    }

    /**
     * Calls the module directly and does no null check.
     */
    public static BindPhoneContract.View proxyProvideView(ChangePhoneModule instance) {
        return instance.provideView();
    }
}
