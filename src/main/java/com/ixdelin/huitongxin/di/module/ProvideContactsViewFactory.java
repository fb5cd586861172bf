/*
 * Wraps ContactsModule.provideView as a Factory of ContactsListContract.View. get() delegates to
 * instance(), which returns the module's view after a null check. create() and proxyProvideView()
 * are static entry points.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContactsListContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactsViewFactory implements Factory<View> {
    private final ContactsModule module;

    @Override
    public View get() {
        return instance();
    }

    public ProvideContactsViewFactory(ContactsModule module) {
        this.module = module;
    }

    public View instance() {
        // Throws NullPointerException with this message if the module's view is null.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(ContactsModule module) {
        return new ProvideContactsViewFactory(module);
    }

    /**
     * Unlike instance(), does not check for null.
     */
    public static View proxyProvideView(ContactsModule instance) {
        return instance.provideView();
    }
}
