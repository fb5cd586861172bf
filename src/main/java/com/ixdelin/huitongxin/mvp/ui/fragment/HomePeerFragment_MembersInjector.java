/*
 * Gives a HomePeerFragment its presenter via Dagger's MembersInjector interface. Only the
 * HomePeerPresenter provider is stored. When injectMembers runs it takes a presenter from that
 * provider and passes it to BaseFragment_MembersInjector.injectMPresenter together with the
 * fragment instance to be filled.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.HomePeerPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomePeerFragment_MembersInjector implements MembersInjector<HomePeerFragment> {
    private final Provider<HomePeerPresenter> presenterProvider;

    public HomePeerFragment_MembersInjector(Provider<HomePeerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomePeerFragment> create(Provider<HomePeerPresenter> presenterProvider) {
        return new HomePeerFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomePeerFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
