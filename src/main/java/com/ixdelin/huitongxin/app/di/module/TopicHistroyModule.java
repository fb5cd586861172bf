/*
 * Dagger module for the topic-history screen; its two activity-scoped provider methods feed the
 * view and model bindings that the component caches.
 */
package com.ixdelin.huitongxin.app.di.module;

import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.ixdelin.huitongxin.app.mvp.model.TopicHistroyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps TopicHistroyContract.Model to
 * TopicHistroyModel.
 */
@Module
public class TopicHistroyModule {

    /**
     * Not checked for null; a null view only fails when the view factory's get() runs
     * checkNotNull.
     */
    private TopicHistroyContract.View view;

    public TopicHistroyModule(TopicHistroyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TopicHistroyContract.View provideView() { return view; }

    @ActivityScope
    @Provides
    TopicHistroyContract.Model provideModel(TopicHistroyModel model) { return model; }
}
