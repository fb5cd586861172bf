/*
 * Dagger factory handing out the CourseContract view held by a KnowCourseModule, re-reading it
 * from the module on every provide call.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.CourseContract;

import dagger.internal.Preconditions;

public final class KnowCourseViewFactory implements dagger.internal.Factory {
  private final KnowCourseModule module;

  @Override
  public Object get() {
    // Object return comes from implementing the raw Factory type.
    return provide();
  }

  public KnowCourseViewFactory(KnowCourseModule module) {
    this.module = module;
  }

  public CourseContract.View provide() {
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CourseContract.View> create(KnowCourseModule module) {
    return new KnowCourseViewFactory(module);
  }

  /** Proxies {@link KnowCourseModule#provideView()}. */
  public static CourseContract.View provideView(KnowCourseModule instance) {
    return instance.provideView();
  }
}
