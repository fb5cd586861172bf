/*
 * Dagger factory whose get() hands back UserModule's stored view through provideView, failing on
 * null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PermissionContract.View held by UserModule.
 */
public final class UserViewFactory implements Factory {
    private final UserModule module;

    @Override
    public Object get() {
        return provideView();
    }

    public UserViewFactory(UserModule module) {
        this.module = module;
    }

    public PermissionContract.View provideView() {
        // A UserModule constructed with a null view surfaces here as a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermissionContract.View> create(UserModule module) {
        return new UserViewFactory(module);
    }

    /**
     * Direct call with no null check, so a null view passes through.
     */
    public static PermissionContract.View proxyProvideView(UserModule instance) {
        return instance.provideView();
    }
}
