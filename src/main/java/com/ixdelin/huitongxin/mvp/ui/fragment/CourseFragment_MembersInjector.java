/*
 * Fills a CourseFragment's presenter as a Dagger MembersInjector. The stored provider of
 * CoursePresenter is queried once per injectMembers call. The presenter it returns goes, with the
 * fragment, to BaseFragment_MembersInjector.injectMPresenter, which is where the field is actually
 * written.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.CoursePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
    private final Provider<CoursePresenter> presenterProvider;

    public CourseFragment_MembersInjector(Provider<CoursePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseFragment> create(Provider<CoursePresenter> presenterProvider) {
        return new CourseFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
