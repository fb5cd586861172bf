/*
 * Dagger factory that returns UserModule's RxPermissions, built from the view's activity, after a
 * null check.
 */
package com.ixdelin.huitongxin.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRxPermissionsFactory implements Factory {
    private final UserModule module;

    @Override
    public Object get() {
        return provideRxPermissions();
    }

    public UserRxPermissionsFactory(UserModule module) {
        this.module = module;
    }

    public RxPermissions provideRxPermissions() {
        // There is no caching here: each call creates a new RxPermissions through the module,
        // which calls the view's getActivity each time.
        return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxPermissions> create(UserModule module) {
        return new UserRxPermissionsFactory(module);
    }

    /**
     * No null check is made on this path.
     */
    public static RxPermissions proxyProvideRxPermissions(UserModule instance) {
        return instance.provideRxPermissions();
    }
}
