/*
 * Turns CourseDetailModule.provideModel into a Factory of CourseDetailContract.Model. Each get()
 * runs instance(), which takes a CourseDetailModel from the provider, passes it through the module
 * and returns it. create() builds the factory, and proxyProvideModel() lets a caller supply the
 * model directly.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract.Model;
import com.ixdelin.huitongxin.mvp.model.CourseDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourseDetailModelFactory implements Factory<Model> {
    private final CourseDetailModule module;
    private final Provider<CourseDetailModel> modelProvider;

    @Override
    public Model get() {
        return instance();
    }

    public ProvideCourseDetailModelFactory(CourseDetailModule module, Provider<CourseDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public Model instance() {
        // The provider is called before the module. A null return throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Model> create(CourseDetailModule module, Provider<CourseDetailModel> modelProvider) {
        return new ProvideCourseDetailModelFactory(module, modelProvider);
    }

    /**
     * Skips the null check that instance() applies.
     */
    public static Model proxyProvideModel(CourseDetailModule instance, CourseDetailModel model) {
        return instance.provideModel(model);
    }
}
