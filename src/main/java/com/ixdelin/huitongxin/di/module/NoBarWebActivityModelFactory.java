/*
 * Supplies a FriendContract.Model by taking a NoBarWebActivityModel from the given provider and
 * passing it to NoBarWebActivityModule.provideModel. That method returns its argument unchanged,
 * so the result is the provider's instance typed as the contract interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FriendContract;
import com.ixdelin.huitongxin.mvp.model.NoBarWebActivityModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoBarWebActivityModelFactory implements Factory<FriendContract.Model> {
    private final NoBarWebActivityModule module;
    private final Provider<NoBarWebActivityModel> modelProvider;

    public NoBarWebActivityModelFactory(NoBarWebActivityModule noBarWebActivityModule, Provider<NoBarWebActivityModel> provider) {
        this.module = noBarWebActivityModule;
        this.modelProvider = provider;
    }

    public static Factory<FriendContract.Model> create(NoBarWebActivityModule noBarWebActivityModule, Provider<NoBarWebActivityModel> provider) {
        return new NoBarWebActivityModelFactory(noBarWebActivityModule, provider);
    }

    /**
     * Skips the null check in get(), so any value the module returns reaches the caller as is.
     */
    public static FriendContract.Model proxyProvideModel(NoBarWebActivityModule noBarWebActivityModule, NoBarWebActivityModel noBarWebActivityModel) {
        return noBarWebActivityModule.provideModel(noBarWebActivityModel);
    }

    /**
     * The provider is called before the module on each call, and nothing is stored here. A null
     * result makes Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    @Override
    public FriendContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
