package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PermissionContract.View2 held by UserModule.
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

    public PermissionContract.View2 provideView() {
        // If the module was built with a null view, this throws NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermissionContract.View2> create(UserModule module) {
        return new UserViewFactory(module);
    }

    /**
     * No null check.
     */
    public static PermissionContract.View2 proxyProvideView(UserModule instance) {
        return instance.provideView();
    }
}
