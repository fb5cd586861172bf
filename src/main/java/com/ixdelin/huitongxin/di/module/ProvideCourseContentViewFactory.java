/*
 * Adapts CourseContentModule.provideView to a Factory of CourseListContract.View. get() goes
 * through instance(), which returns the module's stored view after rejecting null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseListContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCourseContentViewFactory implements Factory<View> {
    private final CourseContentModule module;

    @Override
    public View get() {
        return instance();
    }

    public ProvideCourseContentViewFactory(CourseContentModule module) {
        this.module = module;
    }

    public View instance() {
        // A null view in the module triggers NullPointerException here.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(CourseContentModule module) {
        return new ProvideCourseContentViewFactory(module);
    }

    /**
     * Returns the view with no null check.
     */
    public static View proxyProvideView(CourseContentModule instance) {
        return instance.provideView();
    }
}
