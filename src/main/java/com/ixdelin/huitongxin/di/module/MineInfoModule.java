/*
 * Dagger module that binds the ProfileContract view passed to its constructor and an injected
 * MineInfoModel as ProfileContract's view and model, each held once per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ProfileContract;
import com.ixdelin.huitongxin.mvp.model.MineInfoModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineInfoModule {
    private ProfileContract.View view;

    public MineInfoModule(ProfileContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    ProfileContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    ProfileContract.Model provideModel(MineInfoModel model) {
        return model;
    }

}
