/*
 * Dagger factory whose get() forwards to provideView, returning the module's view only when it is
 * non-null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.WebContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the WebContentContract.View held by WebContentModule.
 */
public final class WebContentViewFactory implements Factory {
    private final WebContentModule module;

    @Override
    public Object get() {
        return provideView();
    }

    public WebContentViewFactory(WebContentModule module) {
        this.module = module;
    }

    public WebContentContract.View provideView() {
        // A WebContentModule constructed with a null view shows up here as a NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WebContentContract.View> create(WebContentModule module) {
        return new WebContentViewFactory(module);
    }

    /**
     * Returns the module's view without checking it for null.
     */
    public static WebContentContract.View proxyProvideView(WebContentModule instance) {
        return instance.provideView();
    }
}
