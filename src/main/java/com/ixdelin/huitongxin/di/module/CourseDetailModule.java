/*
 * Dagger module that returns the constructor's view as CourseDetailContract.View and exposes the
 * injected CourseDetailModel as CourseDetailContract.Model, both activity-scoped.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract.Model;
import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract.View;
import com.ixdelin.huitongxin.mvp.model.CourseDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseDetailModule {
    private View view;

    /**
     * A null view is kept as given; ProvideCourseDetailViewFactory throws on request.
     */
    public CourseDetailModule(View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(CourseDetailModel model) {
        return model;
    }
}
