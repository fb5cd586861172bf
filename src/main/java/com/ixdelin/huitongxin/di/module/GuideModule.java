package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ReservedSix;
import com.ixdelin.huitongxin.mvp.model.GuideModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps ReservedSix.Model to GuideModel.
 */
@Module
public class GuideModule {

    private ReservedSix.View2 view;

    public GuideModule(ReservedSix.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReservedSix.View2 getView() { return view; }

    @ActivityScope
    @Provides
    ReservedSix.Model provideModel(GuideModel model) { return model; }
}
