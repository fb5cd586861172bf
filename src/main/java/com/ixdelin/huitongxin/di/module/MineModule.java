/*
 * Dagger module binding the FeedbackContract view supplied to its constructor and an injected
 * MineModel as FeedbackContract's view and model, each kept once per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.FeedbackContract;
import com.ixdelin.huitongxin.mvp.model.MineModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    private FeedbackContract.View view;

    public MineModule(FeedbackContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    FeedbackContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    FeedbackContract.Model provideModel(MineModel model) {
        return model;
    }

}
