/*
 * Injects the presenter into a ContactsFragment as a Dagger MembersInjector. A provider of
 * ContactsPresenter is held from construction. On each injectMembers call a presenter is taken
 * from that provider and handed to BaseFragment_MembersInjector.injectMPresenter together with the
 * fragment instance being filled.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.ContactsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
    private final Provider<ContactsPresenter> presenterProvider;

    public ContactsFragment_MembersInjector(Provider<ContactsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ContactsFragment> create(Provider<ContactsPresenter> presenterProvider) {
        return new ContactsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ContactsFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
