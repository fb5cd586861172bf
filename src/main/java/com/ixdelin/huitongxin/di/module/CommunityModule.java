package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedFour;
import com.ixdelin.huitongxin.mvp.model.CommunityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the community view and model; the view is whatever was passed to the constructor.
 */
@Module
public class CommunityModule {
    private ReservedFour.View2 view;

    public CommunityModule(ReservedFour.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReservedFour.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ReservedFour.Model provideModel(CommunityModel model) {
        return model;
    }
}
