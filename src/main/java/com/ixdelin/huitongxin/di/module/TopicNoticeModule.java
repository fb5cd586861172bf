/*
 * Binds TopicNoticeContract.View to the view passed to the constructor and
 * TopicNoticeContract.Model to TopicNoticeModel, each under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;
import com.ixdelin.huitongxin.mvp.model.TopicNoticeModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class TopicNoticeModule {
    /**
     * Stored unchanged; nothing in this module checks it for null.
     */
    private TopicNoticeContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public TopicNoticeModule(TopicNoticeContract.View view) {
        this.view = view;
    }

    /**
     * With a matching scoped component, the scope annotation means this one view is reused for the
     * component's lifetime.
     */
    @ActivityScope
    @Provides
    TopicNoticeContract.View provideView() {
        return this.view;
    }


    /**
     * Returns its argument as is, so requests for the interface get the TopicNoticeModel instance.
     */
    @ActivityScope
    @Provides
    TopicNoticeContract.Model provideModel(TopicNoticeModel model) {
        return model;
    }
}
