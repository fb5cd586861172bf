/*
 * Dagger factory that gets the RecyclerView.LayoutManager from UserModule, which builds a
 * two-column GridLayoutManager on the view's activity, and null-checks it.
 */
package com.ixdelin.huitongxin.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLayoutManagerFactory implements Factory {
    private final UserModule module;

    @Override
    public Object get() {
        return provideLayoutManager();
    }

    public UserLayoutManagerFactory(UserModule module) {
        this.module = module;
    }

    public RecyclerView.LayoutManager provideLayoutManager() {
        // Each call builds a new layout manager through the module, because this factory caches
        // nothing.
        return Preconditions.checkNotNull(module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerView.LayoutManager> create(UserModule module) {
        return new UserLayoutManagerFactory(module);
    }

    /**
     * Skips the null check.
     */
    public static RecyclerView.LayoutManager proxyProvideLayoutManager(UserModule instance) {
        return instance.provideLayoutManager();
    }
}
