package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedTwo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ReservedTwo.View2 stored in WebModule.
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

    public ReservedTwo.View2 provideView() {
        // If the module holds a null view, this throws NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReservedTwo.View2> create(WebModule module) {
        return new WebViewFactory(module);
    }

    /**
     * No null check on this path.
     */
    public static ReservedTwo.View2 proxyProvideView(WebModule instance) {
        return instance.provideView();
    }
}
