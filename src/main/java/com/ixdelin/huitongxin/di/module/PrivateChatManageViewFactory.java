package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.InfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the InfoContract.View2 that PrivateChatManageModule was built with. The module is read
 * again on each get().
 */
public final class PrivateChatManageViewFactory implements Factory<InfoContract.View2> {
    private final PrivateChatManageModule module;

    public PrivateChatManageViewFactory(PrivateChatManageModule privateChatManageModule) {
        this.module = privateChatManageModule;
    }

    public static Factory<InfoContract.View2> create(PrivateChatManageModule privateChatManageModule) {
        return new PrivateChatManageViewFactory(privateChatManageModule);
    }

    /**
     * Has no null check, so a null view held by the module is returned unchanged.
     */
    public static InfoContract.View2 proxyProvideView(PrivateChatManageModule privateChatManageModule) {
        return privateChatManageModule.provideView();
    }

    @Override
    public InfoContract.View2 get() {
        // Fails here with NullPointerException if the module holds a null view.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
