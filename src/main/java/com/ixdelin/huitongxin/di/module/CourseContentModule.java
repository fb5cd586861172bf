/*
 * Dagger module that binds its constructor's view as CourseListContract.View and exposes an
 * injected CourseContentModel as CourseListContract.Model, each under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseListContract.Model;
import com.ixdelin.huitongxin.mvp.contract.CourseListContract.View;
import com.ixdelin.huitongxin.mvp.model.CourseContentModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseContentModule {

    private View view;

    /**
     * Null is stored without a check; ProvideCourseContentViewFactory throws when the view is
     * requested.
     */
    public CourseContentModule(View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(CourseContentModel model) {
        return model;
    }
}
