/*
 * Supplies the SlipCardContract.View handed to its constructor and exposes AddSlipModel as
 * SlipCardContract.Model, each as an @ActivityScope binding.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;
import com.ixdelin.huitongxin.mvp.model.AddSlipModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 添加名片module
 * <p>
 * ================================================
 */
@Module
public class AddSlipModule {
    /**
     * Kept for the module's lifetime and returned unchanged by provideView(); a null is caught
     * only in AddSlipViewFactory.
     */
    private SlipCardContract.View view;

    /**
     * 构建AddSlipModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AddSlipModule(SlipCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SlipCardContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SlipCardContract.Model provideModel(AddSlipModel model){
        // No new object is made here.
        return model;
    }
}
