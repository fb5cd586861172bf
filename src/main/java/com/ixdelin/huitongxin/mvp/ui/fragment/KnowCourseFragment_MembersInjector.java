/*
 * Supplies a KnowCourseFragment with its presenter via Dagger's MembersInjector contract. A
 * provider of KnowCoursePresenter is kept from construction. Each injectMembers call draws a
 * presenter from that provider and hands it, together with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter for assignment.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.KnowCoursePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class KnowCourseFragment_MembersInjector implements MembersInjector<KnowCourseFragment> {
    private final Provider<KnowCoursePresenter> presenterProvider;

    public KnowCourseFragment_MembersInjector(Provider<KnowCoursePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<KnowCourseFragment> create(Provider<KnowCoursePresenter> presenterProvider) {
        return new KnowCourseFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(KnowCourseFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
