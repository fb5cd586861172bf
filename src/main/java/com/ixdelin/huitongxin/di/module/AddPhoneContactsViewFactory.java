/*
 * Supplies PhoneContactsContract.View from AddPhoneContactsModule, calling the module on each
 * get() and rejecting a null view.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPhoneContactsViewFactory implements Factory<PhoneContactsContract.View> {
    private final AddPhoneContactsModule module;

    public AddPhoneContactsViewFactory(AddPhoneContactsModule module) {
        this.module = module;
    }

    @Override
    public PhoneContactsContract.View get() {
        // Delegates to provideView(), so injection through get() always passes the null check.
        return provideView();
    }

    public PhoneContactsContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhoneContactsContract.View> create(AddPhoneContactsModule module) {
        return new AddPhoneContactsViewFactory(module);
    }

    /**
     * Static shortcut that calls the module directly and can return null if the module was built
     * with a null view, unlike provideView().
     */
    public static PhoneContactsContract.View proxyProvideView(AddPhoneContactsModule module) {
        return module.provideView();
    }
}
