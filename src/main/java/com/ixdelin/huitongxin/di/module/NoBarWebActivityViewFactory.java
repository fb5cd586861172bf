/*
 * Exposes the view held by a NoBarWebActivityModule in two ways: as a Dagger Factory for
 * injection, and as a static call taking the module directly.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FriendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FriendContract.View held by NoBarWebActivityModule. Nothing is cached, so each
 * get() reads the module again.
 */
public final class NoBarWebActivityViewFactory implements Factory<FriendContract.View> {
    private final NoBarWebActivityModule module;

    public NoBarWebActivityViewFactory(NoBarWebActivityModule noBarWebActivityModule) {
        this.module = noBarWebActivityModule;
    }

    public static Factory<FriendContract.View> create(NoBarWebActivityModule noBarWebActivityModule) {
        return new NoBarWebActivityViewFactory(noBarWebActivityModule);
    }

    /**
     * Has no null check, so a module built with a null view returns null here.
     */
    public static FriendContract.View proxyProvideView(NoBarWebActivityModule noBarWebActivityModule) {
        return noBarWebActivityModule.provideView();
    }

    /**
     * When the module holds null, Preconditions.checkNotNull throws a NullPointerException with
     * the message below instead of returning.
     */
    @Override
    public FriendContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
