/*
 * Dagger factory for UserModule's RecyclerView.Adapter binding. Each get() fetches a
 * List<GithubUser> from the held provider and passes it to UserModule.provideAdapter, which wraps
 * the list in a UserListAdapter. The result is null-checked before it is returned.
 */
package com.ixdelin.huitongxin.di.module;

import android.support.v7.widget.RecyclerView;

import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdapterFactory implements Factory {
    private final UserModule module;

    private final Provider<List<GithubUser>> listProvider;

    @Override
    public Object get() {
        return provideAdapter();
    }

    public UserAdapterFactory(UserModule module, Provider<List<GithubUser>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    public RecyclerView.Adapter provideAdapter() {
        // The list provider is asked again on every call. Whether it returns the same list each
        // time depends on how that provider is wired.
        return Preconditions.checkNotNull(module.provideAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerView.Adapter> create(UserModule module, Provider<List<GithubUser>> listProvider) {
        return new UserAdapterFactory(module, listProvider);
    }

    public static RecyclerView.Adapter proxyProvideAdapter(UserModule instance, List<GithubUser> list) {
        return instance.provideAdapter(list);
    }
}
