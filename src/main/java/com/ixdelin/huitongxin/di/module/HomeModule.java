/*
 * Dagger module binding the home head contract: it returns the HomeHeadContract.View passed to its
 * constructor and maps HomeHeadContract.Model to HomeModel under the activity scope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.ixdelin.huitongxin.mvp.model.HomeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private HomeHeadContract.View view;

    public HomeModule(HomeHeadContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeHeadContract.View getView() { return view; }

    @ActivityScope
    @Provides
    HomeHeadContract.Model provideModel(HomeModel model) { return model; }
}
