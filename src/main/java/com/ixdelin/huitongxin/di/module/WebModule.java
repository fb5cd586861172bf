package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedTwo;
import com.ixdelin.huitongxin.mvp.model.WebModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the ReservedTwo view and model. The view is fixed at construction.
 */
@Module
public class WebModule {
    private ReservedTwo.View2 view;

    public WebModule(ReservedTwo.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReservedTwo.View2 provideView() {
        return this.view;
    }

    /**
     * Exposes WebModel as ReservedTwo.Model, unchanged.
     */
    @ActivityScope
    @Provides
    ReservedTwo.Model provideModel(WebModel model) {
        return model;
    }
}
