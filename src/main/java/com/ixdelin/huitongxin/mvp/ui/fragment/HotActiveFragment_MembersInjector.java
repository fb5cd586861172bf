/*
 * Injects a HotActivePresenter into a HotActiveFragment through Dagger's MembersInjector. create
 * or the constructor records the provider. Every injectMembers call asks the provider again and
 * hands the result, with the fragment, to BaseFragment_MembersInjector.injectMPresenter, so
 * sharing of presenters follows the provider's scope.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.HotActivePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HotActiveFragment_MembersInjector implements MembersInjector<HotActiveFragment> {
    private final Provider<HotActivePresenter> presenterProvider;

    public HotActiveFragment_MembersInjector(Provider<HotActivePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HotActiveFragment> create(Provider<HotActivePresenter> presenterProvider) {
        return new HotActiveFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HotActiveFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
