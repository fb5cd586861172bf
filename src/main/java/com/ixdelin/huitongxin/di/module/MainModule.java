/*
 * Dagger module that binds the AuthContract view supplied to its constructor and an injected
 * MainModel as AuthContract's view and model, each kept once per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private com.ixdelin.huitongxin.mvp.contract.AuthContract.View view;

    public MainModule(com.ixdelin.huitongxin.mvp.contract.AuthContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    com.ixdelin.huitongxin.mvp.contract.AuthContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    com.ixdelin.huitongxin.mvp.contract.AuthContract.Model provideModel(MainModel model) {
        return model;
    }

}
