/*
 * Gives an AddSlipFragment its presenter via Dagger's MembersInjector. create and the constructor
 * only store the presenter provider. injectMembers asks that provider for a presenter on every
 * call and forwards it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter, which
 * performs the actual assignment.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.AddSlipPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddSlipFragment_MembersInjector implements MembersInjector<AddSlipFragment> {
    private final Provider<AddSlipPresenter> presenterProvider;

    public AddSlipFragment_MembersInjector(Provider<AddSlipPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddSlipFragment> create(Provider<AddSlipPresenter> presenterProvider) {
        return new AddSlipFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddSlipFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
