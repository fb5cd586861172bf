/*
 * Binds the private-chat management screen's InfoContract view and model. The view is whatever was
 * passed to the constructor, and the model is the injected PrivateChatManageModel returned as the
 * interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.InfoContract;
import com.ixdelin.huitongxin.mvp.model.PrivateChatManageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 私聊管理  对应的Module
 */

@Module
public class PrivateChatManageModule {
    private InfoContract.View view;

    /**
     * 构建PrivateChatManageModule时将View的实现类传进来,这样就可以提供View的实现类给{@link #provideView()}
     */
    public PrivateChatManageModule(InfoContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor argument. A null here makes PrivateChatManageViewFactory.get()
     * throw.
     */
    @ActivityScope
    @Provides
    InfoContract.View provideView() {
        return this.view;
    }

    /**
     * Passes the model through with no extra logic.
     */
    @ActivityScope
    @Provides
    InfoContract.Model provideModel(PrivateChatManageModel model) {
        return model;
    }
}
