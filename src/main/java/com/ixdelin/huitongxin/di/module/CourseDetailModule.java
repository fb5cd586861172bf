package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract.Model;
import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract.View2;
import com.ixdelin.huitongxin.mvp.model.CourseDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the course detail view and model; the view is set by the constructor and never replaced.
 */
@Module
public class CourseDetailModule {
    private View2 view;

    public CourseDetailModule(View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(CourseDetailModel model) {
        return model;
    }
}
