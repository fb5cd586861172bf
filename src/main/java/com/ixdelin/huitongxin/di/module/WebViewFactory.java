package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the WebContract.View2 stored in WebModule.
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

    public WebContract.View2 provideView() {
        // If the module holds a null view, this throws NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WebContract.View2> create(WebModule module) {
        return new WebViewFactory(module);
    }

    /**
     * No null check on this path.
     */
    public static WebContract.View2 proxyProvideView(WebModule instance) {
        return instance.provideView();
    }
}
