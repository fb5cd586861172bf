/*
 * Fills a MessageFragment's presenter as a Dagger MembersInjector. The constructor and create keep
 * the MessagePresenter provider. On each injectMembers call a presenter is fetched from it and
 * passed, along with the fragment, to BaseFragment_MembersInjector.injectMPresenter, which does
 * the actual field assignment.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import com.ixdelin.huitongxin.mvp.presenter.MessagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageFragment> create(Provider<MessagePresenter> presenterProvider) {
        return new MessageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
