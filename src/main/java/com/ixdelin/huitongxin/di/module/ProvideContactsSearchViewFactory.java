/*
 * Adapts ContactsSearchModule.provideView to a Factory of RecyclerContract.View. get() goes
 * through instance(), which returns the module's stored view after checking it is not null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RecyclerContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactsSearchViewFactory implements Factory<View> {
    private final ContactsSearchModule module;

    @Override
    public View get() {
        return instance();
    }

    public ProvideContactsSearchViewFactory(ContactsSearchModule module) {
        this.module = module;
    }

    public View instance() {
        // A null view stored in the module causes NullPointerException here.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(ContactsSearchModule module) {
        return new ProvideContactsSearchViewFactory(module);
    }

    /**
     * Returns the module's view with no null check.
     */
    public static View proxyProvideView(ContactsSearchModule instance) {
        return instance.provideView();
    }
}
