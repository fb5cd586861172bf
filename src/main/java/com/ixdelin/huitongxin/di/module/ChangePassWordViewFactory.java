/*
 * Adapts ChangePassWordModule's stored view to Factory<RegisterContract.View>; get() and
 * provideView() refuse null, create() builds the factory, and proxyProvideView() reads the module
 * directly.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides RegisterContract.View by reading ChangePassWordModule's view on each get().
 */
public final class ChangePassWordViewFactory implements Factory<RegisterContract.View> {
    private final ChangePassWordModule module;

    public ChangePassWordViewFactory(ChangePassWordModule module) {
        this.module = module;
    }

    @Override
    public RegisterContract.View get() {
        return provideView();
    }

    public RegisterContract.View provideView() {
        // Throws NullPointerException with this message when the module's view is null, so the
        // failure shows at injection rather than at later use.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.View> create(ChangePassWordModule module) {
        return new ChangePassWordViewFactory(module);
    }

    /**
     * Can return null.
     */
    public static RegisterContract.View proxyProvideView(ChangePassWordModule module) {
        return module.provideView();
    }
}
