/*
 * Adapts CourseModule.provideModel to a Factory of CategoryContract.Model. get() delegates to
 * instance(), which takes a CourseModel from the provider, routes it through the module and
 * returns it. create() builds the factory, and proxyProvideModel() calls the module with a given
 * model.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CategoryContract.Model;
import com.ixdelin.huitongxin.mvp.model.CourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourseModelFactory implements Factory<Model> {
    private final CourseModule module;
    private final Provider<CourseModel> modelProvider;

    @Override
    public Model get() {
        return instance();
    }

    public ProvideCourseModelFactory(CourseModule module, Provider<CourseModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public Model instance() {
        // The provider is queried first. A null from the module throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Model> create(CourseModule module, Provider<CourseModel> modelProvider) {
        return new ProvideCourseModelFactory(module, modelProvider);
    }

    /**
     * Does not check for null, unlike instance().
     */
    public static Model proxyProvideModel(CourseModule instance, CourseModel model) {
        return instance.provideModel(model);
    }
}
