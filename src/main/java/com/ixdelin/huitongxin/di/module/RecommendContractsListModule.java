/*
 * Binds the recommended-users screen's CommendContract view and model. The view is the object
 * passed to the constructor, and the model is the injected RecommendContractsListModel returned
 * unchanged as the interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CommendContract;
import com.ixdelin.huitongxin.mvp.model.RecommendContractsListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 推荐用户  对应的Module
 */

@Module
public class RecommendContractsListModule {
    private CommendContract.View view;

    /**
     * 构建RecommendContractsListModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public RecommendContractsListModule(CommendContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored constructor argument. If it is null,
     * RecommendContractsListViewFactory.get() throws.
     */
    @ActivityScope
    @Provides
    CommendContract.View provideView() {
        return this.view;
    }

    /**
     * Passes the model through with no added logic.
     */
    @ActivityScope
    @Provides
    CommendContract.Model provideModel(RecommendContractsListModel model) {
        return model;
    }
}
