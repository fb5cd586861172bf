/*
 * Dagger module binding the GroupContract view passed to its constructor and an injected
 * MyActiveModel as GroupContract's view and model, each held once per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GroupContract;
import com.ixdelin.huitongxin.mvp.model.MyActiveModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyActiveModule {
    private GroupContract.View view;

    public MyActiveModule(GroupContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    GroupContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    GroupContract.Model provideModel(MyActiveModel model) {
        return model;
    }

}
