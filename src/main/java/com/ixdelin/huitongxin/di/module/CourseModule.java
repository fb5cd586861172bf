/*
 * Dagger module that binds the constructor's view as CategoryContract.View and exposes an injected
 * CourseModel as CategoryContract.Model, both under ActivityScope.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CategoryContract.Model;
import com.ixdelin.huitongxin.mvp.contract.CategoryContract.View;
import com.ixdelin.huitongxin.mvp.model.CourseModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseModule {
    private View view;

    /**
     * Null is stored unchecked; ProvideCourseViewFactory rejects it when the view is requested.
     */
    public CourseModule(View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(CourseModel model) {
        return model;
    }
}
