package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CategoryContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the course view held by CourseModule; nothing is cached here.
 */
public final class ProvideCourseViewFactory implements Factory<View2> {
    private final CourseModule module;

    @Override
    public View2 get() {
        return instance();
    }

    public ProvideCourseViewFactory(CourseModule module) {
        this.module = module;
    }

    public View2 instance() {
        // A null view stops here instead of being injected.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View2> create(CourseModule module) {
        return new ProvideCourseViewFactory(module);
    }

    public static View2 proxyProvideView(CourseModule instance) {
        return instance.provideView();
    }
}
