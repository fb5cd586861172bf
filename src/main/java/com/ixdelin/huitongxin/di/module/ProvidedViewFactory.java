/*
 * Exposes the GroupContract.View that MyActiveModule provides, both as an injectable Dagger
 * Factory and through a static call taking the module.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GroupContract.View from MyActiveModule. Nothing is cached, so each get() asks the
 * module again.
 */
public final class ProvidedViewFactory implements Factory<GroupContract.View> {
    private final MyActiveModule module;

    public ProvidedViewFactory(MyActiveModule myActiveModule) {
        this.module = myActiveModule;
    }

    public static Factory<GroupContract.View> create(MyActiveModule myActiveModule) {
        return new ProvidedViewFactory(myActiveModule);
    }

    /**
     * Returns whatever provideView gives, with no null check.
     */
    public static GroupContract.View proxyProvideView(MyActiveModule myActiveModule) {
        return myActiveModule.provideView();
    }

    /**
     * A null from provideView makes Preconditions.checkNotNull throw a NullPointerException with
     * the message below instead of returning.
     */
    @Override
    public GroupContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
