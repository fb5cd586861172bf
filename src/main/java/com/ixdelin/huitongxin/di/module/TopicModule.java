/*
 * Binds TopicContract.View to the view given at construction and TopicContract.Model to
 * TopicModel, both under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TopicContract;
import com.ixdelin.huitongxin.mvp.model.TopicModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class TopicModule {
    /**
     * Set once in the constructor; null is not refused here and surfaces only in
     * TopicViewFactory.get().
     */
    private TopicContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public TopicModule(TopicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TopicContract.View provideView() {
        return this.view;
    }


    /**
     * Identity binding: anything asking for the interface receives the TopicModel instance.
     */
    @ActivityScope
    @Provides
    TopicContract.Model provideModel(TopicModel model) {
        return model;
    }
}
