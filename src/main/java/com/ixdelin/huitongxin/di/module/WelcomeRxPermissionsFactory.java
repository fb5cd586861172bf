/*
 * Supplies RxPermissions from WelcomeModule.provideRxPermissions(), which constructs a new
 * instance each time the module is called; the factory does no caching of its own.
 */
package com.ixdelin.huitongxin.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeRxPermissionsFactory implements Factory<RxPermissions> {
    private final WelcomeModule module;

    public WelcomeRxPermissionsFactory(WelcomeModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return provideRxPermissions();
    }

    public RxPermissions provideRxPermissions() {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxPermissions> create(WelcomeModule module) {
        return new WelcomeRxPermissionsFactory(module);
    }

    /**
     * Calls the module directly, skipping the null check.
     */
    public static RxPermissions proxyProvideRxPermissions(WelcomeModule module) {
        return module.provideRxPermissions();
    }
}
