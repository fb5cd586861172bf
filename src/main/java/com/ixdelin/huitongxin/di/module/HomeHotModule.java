package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.ixdelin.huitongxin.mvp.model.HomeHotModel;
import com.jess.arms.a.c.a_2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps HomeHotContract.Model to the concrete
 * HomeHotModel.
 */
@Module
public class HomeHotModule {

    private HomeHotContract.View2 view;

    public HomeHotModule(HomeHotContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    HomeHotContract.View2 getView() { return view; }

    @a_2
    @Provides
    HomeHotContract.Model provideModel(HomeHotModel model) { return model; }
}
