/*
 * Binds the push message list's PushContract view and model. The view is fixed at construction,
 * and the model is the injected PushListModel passed through as the interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.PushContract;
import com.ixdelin.huitongxin.mvp.model.PushListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 推送消息列表  对应的Module
 */

@Module
public class PushListModule {
    private PushContract.View view;

    /**
     * 构建PushListModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public PushListModule(PushContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor argument. A null here makes PushListViewFactory.get() throw.
     */
    @ActivityScope
    @Provides
    PushContract.View provideView() {
        return this.view;
    }

    /**
     * Only widens the static type.
     */
    @ActivityScope
    @Provides
    PushContract.Model provideModel(PushListModel model) {
        return model;
    }
}
