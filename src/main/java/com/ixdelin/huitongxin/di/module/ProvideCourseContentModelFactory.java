/*
 * Wraps CourseContentModule.provideModel in a Factory of CourseListContract.Model. Each get()
 * calls instance(), which takes a CourseContentModel from the provider, routes it through the
 * module and returns it. create() constructs the factory, and proxyProvideModel() calls the module
 * with a caller-supplied model.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseListContract.Model;
import com.ixdelin.huitongxin.mvp.model.CourseContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourseContentModelFactory implements Factory<Model> {
    private final CourseContentModule module;
    private final Provider<CourseContentModel> modelProvider;

    @Override
    public Model get() {
        return instance();
    }

    public ProvideCourseContentModelFactory(CourseContentModule module, Provider<CourseContentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public Model instance() {
        // The provider runs before the module. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Model> create(CourseContentModule module, Provider<CourseContentModel> modelProvider) {
        return new ProvideCourseContentModelFactory(module, modelProvider);
    }

    /**
     * Does not perform instance()'s null check.
     */
    public static Model proxyProvideModel(CourseContentModule instance, CourseContentModel model) {
        return instance.provideModel(model);
    }
}
