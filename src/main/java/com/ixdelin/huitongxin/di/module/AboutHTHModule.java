/*
 * Dagger module for an activity-scoped graph: it returns the view given to its constructor as
 * BaseContract.View and exposes the injected AboutHTHModel under the BaseContract.Model interface.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BaseContract;
import com.ixdelin.huitongxin.mvp.model.AboutHTHModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutHTHModule {
    private BaseContract.View view;

    public AboutHTHModule(BaseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BaseContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BaseContract.Model provideModel(AboutHTHModel model) {
        return model;
    }
}
