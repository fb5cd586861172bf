/*
 * Dagger factory that returns WebModule's stored view through provideView, rejecting null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the WebContract.View stored in WebModule.
 */
public final class WebViewFactory implements Factory {
    private final WebModule module;

    @Override
    public Object get() {
        return provideView();
    }

    public WebViewFactory(WebModule module) {
        this.module = module;
    }

    public WebContract.View provideView() {
        // Throws NullPointerException with this message when the module holds a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WebContract.View> create(WebModule module) {
        return new WebViewFactory(module);
    }

    /**
     * Returns the view as is, without the null check.
     */
    public static WebContract.View proxyProvideView(WebModule instance) {
        return instance.provideView();
    }
}
