package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.ixdelin.huitongxin.mvp.model.MineSettingModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineSettingModule {
    /**
     * Kept as passed, null included; a null view fails only in MineSettingViewFactory.provide().
     */
    private TextContract.View2 view;

    public MineSettingModule(TextContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    TextContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    TextContract.Model provideModel(MineSettingModel model) {
        return model;
    }

}
