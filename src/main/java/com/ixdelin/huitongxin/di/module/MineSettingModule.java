/*
 * Dagger module that binds the TextContract view given at construction and an injected
 * MineSettingModel as TextContract's view and model, one of each per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.ixdelin.huitongxin.mvp.model.MineSettingModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineSettingModule {
    private TextContract.View view;

    public MineSettingModule(TextContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    TextContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    TextContract.Model provideModel(MineSettingModel model) {
        return model;
    }

}
