/*
 * Binds TopicDetailContract.View to the view passed in and TopicDetailContract.Model to
 * TopicDetailModel, both under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;
import com.ixdelin.huitongxin.mvp.model.TopicDetailModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class TopicDetailModule {
    /**
     * Assigned once; null is accepted here and rejected only later by
     * TopicDetailViewFactory.get().
     */
    private TopicDetailContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public TopicDetailModule(TopicDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TopicDetailContract.View provideView() {
        return this.view;
    }


    /**
     * Identity binding: requests for the interface get the TopicDetailModel instance.
     */
    @ActivityScope
    @Provides
    TopicDetailContract.Model provideModel(TopicDetailModel model) {
        return model;
    }
}
