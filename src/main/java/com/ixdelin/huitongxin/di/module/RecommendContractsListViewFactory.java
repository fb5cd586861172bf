/*
 * Exposes the view held by a RecommendContractsListModule in two ways: through Dagger's Factory
 * contract for injection, and through a static call on a module instance the caller passes in.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CommendContract.View that RecommendContractsListModule was built with. The module
 * is read again on each get().
 */
public final class RecommendContractsListViewFactory implements Factory<CommendContract.View> {
    private final RecommendContractsListModule module;

    public RecommendContractsListViewFactory(RecommendContractsListModule recommendContractsListModule) {
        this.module = recommendContractsListModule;
    }

    public static Factory<CommendContract.View> create(RecommendContractsListModule recommendContractsListModule) {
        return new RecommendContractsListViewFactory(recommendContractsListModule);
    }

    /**
     * Has no null check, so a module built with a null view returns null here.
     */
    public static CommendContract.View proxyProvideView(RecommendContractsListModule recommendContractsListModule) {
        return recommendContractsListModule.provideView();
    }

    /**
     * When the module's view is null, Preconditions.checkNotNull throws a NullPointerException
     * with the message below instead of returning.
     */
    @Override
    public CommendContract.View get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
