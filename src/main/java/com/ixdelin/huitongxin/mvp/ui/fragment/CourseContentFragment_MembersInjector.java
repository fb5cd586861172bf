/*
 * Delivers a CourseContentPresenter to a CourseContentFragment through Dagger's MembersInjector
 * contract. The constructor and create keep the provider. Every injectMembers call draws a
 * presenter from it and passes the pair to BaseFragment_MembersInjector.injectMPresenter, so
 * scoping of the provider decides whether instances are shared.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.CourseContentPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CourseContentFragment_MembersInjector implements MembersInjector<CourseContentFragment> {
    private final Provider<CourseContentPresenter> presenterProvider;

    public CourseContentFragment_MembersInjector(Provider<CourseContentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseContentFragment> create(Provider<CourseContentPresenter> presenterProvider) {
        return new CourseContentFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseContentFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
