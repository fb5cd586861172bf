/*
 * Supplies WelcomeContract.View by reading WelcomeModule's stored view on each get(), the same
 * view WelcomeModule uses to build RxPermissions.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WelcomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeViewFactory implements Factory<WelcomeContract.View> {
    private final WelcomeModule module;

    public WelcomeViewFactory(WelcomeModule module) {
        this.module = module;
    }

    @Override
    public WelcomeContract.View get() {
        return provideView();
    }

    public WelcomeContract.View provideView() {
        // Throws NullPointerException with this message if the module was built with a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WelcomeContract.View> create(WelcomeModule module) {
        return new WelcomeViewFactory(module);
    }

    /**
     * Unchecked direct call to the module.
     */
    public static WelcomeContract.View proxyProvideView(WelcomeModule module) {
        return module.provideView();
    }
}
