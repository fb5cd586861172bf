/*
 * Supplies an AddContractsListFragment with its presenter through Dagger's MembersInjector
 * interface. The constructor or create keeps a presenter provider, and each injectMembers call
 * fetches a presenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter. Whether repeated calls get the same presenter
 * depends on how the provider is scoped.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.AddContractsListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddContractsListFragment_MembersInjector implements MembersInjector<AddContractsListFragment> {
    private final Provider<AddContractsListPresenter> presenterProvider;

    public AddContractsListFragment_MembersInjector(Provider<AddContractsListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddContractsListFragment> create(Provider<AddContractsListPresenter> presenterProvider) {
        return new AddContractsListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddContractsListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
