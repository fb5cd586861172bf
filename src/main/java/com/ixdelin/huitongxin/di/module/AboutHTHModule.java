package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.BaseContract;
import com.ixdelin.huitongxin.mvp.model.AboutHTHModel;
import com.jess.arms.a.c.a_2;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies this screen's view and model to the graph; the view is fixed when the module is built.
 */
@Module
public class AboutHTHModule {
    private BaseContract.View2 view;

    public AboutHTHModule(BaseContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    BaseContract.View2 provideView() {
        return this.view;
    }

    @a_2
    @Provides
    BaseContract.Model provideModel(AboutHTHModel model) {
        return model;
    }
}
