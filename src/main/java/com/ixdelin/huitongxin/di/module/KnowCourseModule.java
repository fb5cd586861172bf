/*
 * Dagger module that binds the CourseContract view passed to its constructor and an injected
 * KnowCourseModel as CourseContract's view and model, one of each per activity-scoped component.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseContract;
import com.ixdelin.huitongxin.mvp.model.KnowCourseModel;

import dagger.Module;
import dagger.Provides;

@Module
public class KnowCourseModule {
    private CourseContract.View view;

    public KnowCourseModule(CourseContract.View view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    CourseContract.View provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    CourseContract.Model provideModel(KnowCourseModel model) {
        return model;
    }

}
