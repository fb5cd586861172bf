package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.ixdelin.huitongxin.mvp.model.HomeModel;
import com.jess.arms.a.c.a_2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps HomeHeadContract.Model to HomeModel.
 */
@Module
public class HomeModule {

    private HomeHeadContract.View2 view;

    public HomeModule(HomeHeadContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    HomeHeadContract.View2 getView() { return view; }

    @a_2
    @Provides
    HomeHeadContract.Model provideModel(HomeModel model) { return model; }
}
