/*
 * Supplies a HomeHotFragment with a HomeHotPresenter as a Dagger MembersInjector. The provider
 * given at construction is kept as is. Each injectMembers call obtains a presenter from it and
 * forwards it with the fragment to BaseFragment_MembersInjector.injectMPresenter, which assigns it
 * to the fragment.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.HomeHotPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeHotFragment_MembersInjector implements MembersInjector<HomeHotFragment> {
    private final Provider<HomeHotPresenter> presenterProvider;

    public HomeHotFragment_MembersInjector(Provider<HomeHotPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeHotFragment> create(Provider<HomeHotPresenter> presenterProvider) {
        return new HomeHotFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeHotFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
