/*
 * Dagger module exposing a constructor-supplied view and an injected ActiveDetailModel as the
 * DetailContract view and model, each kept once per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.DetailContract;
import com.ixdelin.huitongxin.mvp.model.ActiveDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ActiveDetailModule {
    private DetailContract.View view;

    public ActiveDetailModule(DetailContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    DetailContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    DetailContract.Model provideModel(ActiveDetailModel model) {
        return model;
    }

}
