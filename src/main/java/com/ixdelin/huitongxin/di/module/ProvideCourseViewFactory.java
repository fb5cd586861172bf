/*
 * Wraps CourseModule.provideView in a Factory of CategoryContract.View. get() goes through
 * instance(), which returns the module's view after a null check.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CategoryContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCourseViewFactory implements Factory<View> {
    private final CourseModule module;

    @Override
    public View get() {
        return instance();
    }

    public ProvideCourseViewFactory(CourseModule module) {
        this.module = module;
    }

    public View instance() {
        // Throws NullPointerException with this message if the module's view is null.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View> create(CourseModule module) {
        return new ProvideCourseViewFactory(module);
    }

    /**
     * Returns the view without the null check.
     */
    public static View proxyProvideView(CourseModule instance) {
        return instance.provideView();
    }
}
