/*
 * Dagger factory for the CourseContract model: each provide takes a KnowCourseModel from the
 * provider, routes it through KnowCourseModule.provideModel and null-checks what comes back.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseContract;
import com.ixdelin.huitongxin.mvp.model.KnowCourseModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowCourseModelFactory implements dagger.internal.Factory {
  private final KnowCourseModule module;

  /**
   * Queried on every provide call; whether one model instance is reused is up to this provider.
   */
  private final Provider<KnowCourseModel> modelProvider;

  @Override
  public Object get() {
    // Typed Object since the raw Factory interface is implemented.
    return provide();
  }

  public KnowCourseModelFactory(KnowCourseModule module, Provider<KnowCourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public CourseContract.Model provide() {
    // Null throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CourseContract.Model> create(KnowCourseModule module, Provider<KnowCourseModel> modelProvider) {
    return new KnowCourseModelFactory(module, modelProvider);
  }

  /** Proxies {@link KnowCourseModule#provideModel(KnowCourseModel)}. */
  public static CourseContract.Model provideModel(KnowCourseModule instance, KnowCourseModel model) {
    return instance.provideModel(model);
  }
}
