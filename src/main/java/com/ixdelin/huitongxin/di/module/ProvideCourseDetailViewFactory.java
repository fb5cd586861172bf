/*
 * Wraps CourseDetailModule.provideView as a Factory of CourseDetailContract.View. get() calls
 * instance(), which returns the module's view once it is confirmed non-null.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCourseDetailViewFactory implements Factory<View> {
    private final CourseDetailModule module;

    @Override
    public View get() {
        return instance();
    }

    public ProvideCourseDetailViewFactory(CourseDetailModule module) {
        this.module = module;
    }

    public View instance() {
        // A null view stored in the module causes NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(CourseDetailModule module) {
        return new ProvideCourseDetailViewFactory(module);
    }

    /**
     * Returns the module's view unchecked.
     */
    public static View proxyProvideView(CourseDetailModule instance) {
        return instance.provideView();
    }
}
