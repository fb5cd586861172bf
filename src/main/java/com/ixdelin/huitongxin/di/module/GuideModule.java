package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.GuideContract;
import com.ixdelin.huitongxin.mvp.model.GuideModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given to the constructor, and maps GuideContract.Model to GuideModel.
 */
@Module
public class GuideModule {

    private GuideContract.View2 view;

    public GuideModule(GuideContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GuideContract.View2 getView() { return view; }

    @ActivityScope
    @Provides
    GuideContract.Model provideModel(GuideModel model) { return model; }
}
