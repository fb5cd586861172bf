package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FeedBackContract;
import com.ixdelin.huitongxin.mvp.model.FeedBackModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the feedback screen's FeedBackContract view and model; the view is fixed when the module
 * is built.
 */
@Module
public class FeedBackModule {
    private FeedBackContract.View view;

    public FeedBackModule(FeedBackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedBackContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FeedBackContract.Model provideModel(FeedBackModel model) {
        return model;
    }
}
