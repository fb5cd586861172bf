package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedOne;
import com.ixdelin.huitongxin.mvp.model.WebContentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the ReservedOne view and model. The view passed to the constructor is returned
 * unchanged.
 */
@Module
public class WebContentModule {
    private ReservedOne.View2 view;

    public WebContentModule(ReservedOne.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReservedOne.View2 provideView() {
        return this.view;
    }

    /**
     * Exposes WebContentModel as ReservedOne.Model.
     */
    @ActivityScope
    @Provides
    ReservedOne.Model provideModel(WebContentModel model) {
        return model;
    }
}
