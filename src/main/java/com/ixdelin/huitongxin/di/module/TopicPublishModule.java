/*
 * Dagger module that binds MemberContract's View to the instance passed in at construction and
 * binds MemberContract.Model to an injected TopicPublishModel, both under @ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.ixdelin.huitongxin.mvp.model.TopicPublishModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicPublishModule {
    private MemberContract.View view;

    public TopicPublishModule(MemberContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MemberContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MemberContract.Model provideModel(TopicPublishModel model) {
        return model;
    }
}
