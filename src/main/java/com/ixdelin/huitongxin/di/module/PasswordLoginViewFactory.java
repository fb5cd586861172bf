/*
 * Exposes the view held by a PasswordLoginModule, either through Dagger's Factory contract or
 * through a static call on a module the caller already has.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LoginContract.View that PasswordLoginModule was built with. It reads the module on
 * each get().
 */
public final class PasswordLoginViewFactory implements Factory<LoginContract.View> {
    private final PasswordLoginModule module;

    public PasswordLoginViewFactory(PasswordLoginModule passwordLoginModule) {
        this.module = passwordLoginModule;
    }

    public static Factory<LoginContract.View> create(PasswordLoginModule passwordLoginModule) {
        return new PasswordLoginViewFactory(passwordLoginModule);
    }

    /**
     * Performs no null check, so a module built with null gives null here.
     */
    public static LoginContract.View proxyProvideView(PasswordLoginModule passwordLoginModule) {
        return passwordLoginModule.provideView();
    }

    /**
     * A null view makes Preconditions.checkNotNull throw a NullPointerException with the message
     * below.
     */
    @Override
    public LoginContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
