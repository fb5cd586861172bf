package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.ixdelin.huitongxin.mvp.model.TopicPublishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MemberContract.Model. Each get() asks modelProvider for a TopicPublishModel and passes
 * it through TopicPublishModule.provideModel.
 */
public final class TopicPublishPresenterFactory implements Factory {
    private final TopicPublishModule module;

    private final Provider<TopicPublishModel> modelProvider;

    @Override
    public Object get() {
        return providePresenter();
    }

    public TopicPublishPresenterFactory(TopicPublishModule module, Provider<TopicPublishModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public MemberContract.Model providePresenter() {
        // A null result throws NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MemberContract.Model> create(TopicPublishModule module, Provider<TopicPublishModel> modelProvider) {
        return new TopicPublishPresenterFactory(module, modelProvider);
    }

    /**
     * Direct module call with no null check.
     */
    public static MemberContract.Model proxyProvidePresenter(TopicPublishModule instance, TopicPublishModel model) {
        return instance.provideModel(model);
    }
}
