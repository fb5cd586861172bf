/*
 * Dagger module binding the NoticeContract view given at construction and an injected MessageModel
 * as NoticeContract's view and model, one of each per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.NoticeContract;
import com.ixdelin.huitongxin.mvp.model.MessageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private NoticeContract.View view;

    public MessageModule(NoticeContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    NoticeContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    NoticeContract.Model provideModel(MessageModel model) {
        return model;
    }

}
