package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseListContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the course content view held by CourseContentModule; every get() reads it from the
 * module again.
 */
public final class ProvideCourseContentViewFactory implements Factory<View2> {
    private final CourseContentModule module;

    @Override
    public View2 get() {
        return instance();
    }

    public ProvideCourseContentViewFactory(CourseContentModule module) {
        this.module = module;
    }

    public View2 instance() {
        // A null view fails here instead of reaching the class being injected.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View2> create(CourseContentModule module) {
        return new ProvideCourseContentViewFactory(module);
    }

    public static View2 proxyProvideView(CourseContentModule instance) {
        return instance.provideView();
    }
}
