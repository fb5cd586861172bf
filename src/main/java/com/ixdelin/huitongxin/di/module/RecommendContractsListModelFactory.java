/*
 * Supplies a CommendContract.Model by taking a RecommendContractsListModel from the given provider
 * and passing it to RecommendContractsListModule.provideModel. The module returns that same
 * instance, so the factory adds only the null check and the interface typing. No model is kept
 * between calls.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CommendContract;
import com.ixdelin.huitongxin.mvp.model.RecommendContractsListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendContractsListModelFactory implements Factory<CommendContract.Model> {
    private final RecommendContractsListModule module;
    private final Provider<RecommendContractsListModel> modelProvider;

    public RecommendContractsListModelFactory(RecommendContractsListModule recommendContractsListModule, Provider<RecommendContractsListModel> provider) {
        this.module = recommendContractsListModule;
        this.modelProvider = provider;
    }

    public static Factory<CommendContract.Model> create(RecommendContractsListModule recommendContractsListModule, Provider<RecommendContractsListModel> provider) {
        return new RecommendContractsListModelFactory(recommendContractsListModule, provider);
    }

    /**
     * Calls the module directly with a model supplied by the caller, skipping the null check done
     * in get().
     */
    public static CommendContract.Model proxyProvideModel(RecommendContractsListModule recommendContractsListModule, RecommendContractsListModel recommendContractsListModel) {
        return recommendContractsListModule.provideModel(recommendContractsListModel);
    }

    /**
     * The provider is called first on every call, so that provider's scoping decides whether the
     * model is new each time. A null result makes Preconditions.checkNotNull throw a
     * NullPointerException with the message below.
     */
    @Override
    public CommendContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
