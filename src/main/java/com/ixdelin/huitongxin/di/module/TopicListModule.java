/*
 * Binds MenuContract.View to the constructor's view and MenuContract.Model to TopicListModel, both
 * scoped with ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MenuContract;
import com.ixdelin.huitongxin.mvp.model.TopicListModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class TopicListModule {
    /**
     * Kept as given; null is allowed here and fails only inside TopicListViewFactory.get().
     */
    private MenuContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public TopicListModule(MenuContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MenuContract.View provideView() {
        return this.view;
    }


    /**
     * Returns its argument unchanged, so the interface resolves to the TopicListModel instance.
     */
    @ActivityScope
    @Provides
    MenuContract.Model provideModel(TopicListModel model) {
        return model;
    }
}
