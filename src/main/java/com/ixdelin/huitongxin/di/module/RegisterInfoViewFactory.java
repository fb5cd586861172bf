/*
 * Exposes the view held by a RegisterInfoModule, both as an injectable Dagger Factory and through
 * a static call on a module supplied by the caller.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AccountContract.View held by RegisterInfoModule. Each get() reads the module
 * again.
 */
public final class RegisterInfoViewFactory implements Factory<AccountContract.View> {
    private final RegisterInfoModule module;

    public RegisterInfoViewFactory(RegisterInfoModule registerInfoModule) {
        this.module = registerInfoModule;
    }

    public static Factory<AccountContract.View> create(RegisterInfoModule registerInfoModule) {
        return new RegisterInfoViewFactory(registerInfoModule);
    }

    /**
     * Performs no null check, so a module built with null returns null here.
     */
    public static AccountContract.View proxyProvideView(RegisterInfoModule registerInfoModule) {
        return registerInfoModule.provideView();
    }

    /**
     * A null view makes Preconditions.checkNotNull throw a NullPointerException with the message
     * below rather than return.
     */
    @Override
    public AccountContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
