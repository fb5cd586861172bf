/*
 * Supplies an InfoContract.Model by taking a PrivateChatManageModel from the given provider and
 * passing it to PrivateChatManageModule.provideModel. That method returns its argument unchanged,
 * so the caller gets the provider's instance viewed through the InfoContract interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.InfoContract;
import com.ixdelin.huitongxin.mvp.model.PrivateChatManageModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateChatManageModelFactory implements Factory<InfoContract.Model> {
    private final PrivateChatManageModule module;
    private final Provider<PrivateChatManageModel> modelProvider;

    public PrivateChatManageModelFactory(PrivateChatManageModule privateChatManageModule, Provider<PrivateChatManageModel> provider) {
        this.module = privateChatManageModule;
        this.modelProvider = provider;
    }

    public static Factory<InfoContract.Model> create(PrivateChatManageModule privateChatManageModule, Provider<PrivateChatManageModel> provider) {
        return new PrivateChatManageModelFactory(privateChatManageModule, provider);
    }

    /**
     * Lets a caller that already holds both objects get the model without the null check done by
     * get().
     */
    public static InfoContract.Model proxyProvideModel(PrivateChatManageModule privateChatManageModule, PrivateChatManageModel privateChatManageModel) {
        return privateChatManageModule.provideModel(privateChatManageModel);
    }

    /**
     * The provider is called before the module each time, and this factory stores nothing. A null
     * result makes Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    @Override
    public InfoContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
