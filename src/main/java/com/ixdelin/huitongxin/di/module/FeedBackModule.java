package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReportContract2;
import com.ixdelin.huitongxin.mvp.model.FeedBackModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the feedback screen's ReportContract2 view and model; the view is fixed when the module
 * is built.
 */
@Module
public class FeedBackModule {
    private ReportContract2.View2 view;

    public FeedBackModule(ReportContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReportContract2.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ReportContract2.Model provideModel(FeedBackModel model) {
        return model;
    }
}
