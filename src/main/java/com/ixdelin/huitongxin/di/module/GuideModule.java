/*
 * Activity-scoped bindings for the guide contract; since the view is a constructor argument, the
 * component needs an instance of this module built with it, and a null view only fails when first
 * requested.
 */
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

    private GuideContract.View view;

    public GuideModule(GuideContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GuideContract.View getView() { return view; }

    @ActivityScope
    @Provides
    GuideContract.Model provideModel(GuideModel model) { return model; }
}
