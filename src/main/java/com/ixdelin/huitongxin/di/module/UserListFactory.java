/*
 * Dagger factory for the List<GithubUser> binding. get() asks UserModule.provideList, which
 * returns a new empty ArrayList, and rejects null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListFactory implements Factory {
    private final UserModule module;

    @Override
    public Object get() {
        return provideList();
    }

    public UserListFactory(UserModule module) {
        this.module = module;
    }

    public List<GithubUser> provideList() {
        // Nothing is cached here, so two calls yield two distinct empty lists.
        return Preconditions.checkNotNull(module.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<GithubUser>> create(UserModule module) {
        return new UserListFactory(module);
    }

    public static List<GithubUser> proxyProvideList(UserModule instance) {
        return instance.provideList();
    }
}
