/*
 * Dagger factory for MemberContract.Model backed by TopicPublishModule. Each get() takes a value
 * from the TopicPublishModel provider, hands it to the module's provideModel and returns it after
 * a null check. Nothing is cached here, so repeated get() calls repeat the provider lookup.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.ixdelin.huitongxin.mvp.model.TopicPublishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicPublishModule_ProvideModelFactory implements Factory {
    private final TopicPublishModule module;

    private final Provider<TopicPublishModel> modelProvider;

    @Override
    public Object get() {
        return provideModel();
    }

    public TopicPublishModule_ProvideModelFactory(TopicPublishModule module, Provider<TopicPublishModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public MemberContract.Model provideModel() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MemberContract.Model> create(TopicPublishModule module, Provider<TopicPublishModel> modelProvider) {
        return new TopicPublishModule_ProvideModelFactory(module, modelProvider);
    }

    /**
     * Bypasses both the provider and the null check.
     */
    public static MemberContract.Model proxyProvideModel(TopicPublishModule instance, TopicPublishModel model) {
        return instance.provideModel(model);
    }
}
