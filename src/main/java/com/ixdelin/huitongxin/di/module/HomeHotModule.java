/*
 * Dagger module for the home hot contract: it returns the view given at construction and binds
 * HomeHotContract.Model to HomeHotModel, both under the activity scope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.ixdelin.huitongxin.mvp.model.HomeHotModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeHotModule {

    private HomeHotContract.View view;

    public HomeHotModule(HomeHotContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeHotContract.View getView() { return view; }

    @ActivityScope
    @Provides
    HomeHotContract.Model provideModel(HomeHotModel model) { return model; }
}
