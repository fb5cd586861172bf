/*
 * Exposes the view held by a RegisterModule, both as an injectable Dagger Factory and through a
 * static call taking the module.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PasswordContract.View held by RegisterModule. Nothing is cached between calls.
 */
public final class RegisterViewFactory implements Factory<PasswordContract.View> {
    private final RegisterModule module;

    public RegisterViewFactory(RegisterModule registerModule) {
        this.module = registerModule;
    }

    public static Factory<PasswordContract.View> create(RegisterModule registerModule) {
        return new RegisterViewFactory(registerModule);
    }

    /**
     * Has no null check, so a module built with a null view returns null.
     */
    public static PasswordContract.View proxyProvideView(RegisterModule registerModule) {
        return registerModule.provideView();
    }

    /**
     * A null view makes Preconditions.checkNotNull throw a NullPointerException with the message
     * below.
     */
    @Override
    public PasswordContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
