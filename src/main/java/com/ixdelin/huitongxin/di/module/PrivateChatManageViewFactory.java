/*
 * Exposes the view held by a PrivateChatManageModule, either through Dagger's Factory contract or
 * through a static call made directly on a module instance.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.InfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the InfoContract.View that PrivateChatManageModule was built with. The module is read
 * again on each get().
 */
public final class PrivateChatManageViewFactory implements Factory<InfoContract.View> {
    private final PrivateChatManageModule module;

    public PrivateChatManageViewFactory(PrivateChatManageModule privateChatManageModule) {
        this.module = privateChatManageModule;
    }

    public static Factory<InfoContract.View> create(PrivateChatManageModule privateChatManageModule) {
        return new PrivateChatManageViewFactory(privateChatManageModule);
    }

    /**
     * Performs no null check, so a module constructed with null returns null here.
     */
    public static InfoContract.View proxyProvideView(PrivateChatManageModule privateChatManageModule) {
        return privateChatManageModule.provideView();
    }

    /**
     * When the module's view is null, Preconditions.checkNotNull throws a NullPointerException
     * with the message below instead of returning it.
     */
    @Override
    public InfoContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
