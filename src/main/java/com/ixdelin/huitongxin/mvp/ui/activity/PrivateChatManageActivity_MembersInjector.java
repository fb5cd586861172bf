/*
 * Provides a PrivateChatManageActivity with its presenter. The Provider is captured when the
 * injector is built, and each injectMembers call pulls one presenter and hands it to the base
 * activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.PrivateChatManagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivateChatManageActivity_MembersInjector implements MembersInjector<PrivateChatManageActivity> {
  private final Provider<PrivateChatManagePresenter> presenter;

  public PrivateChatManageActivity_MembersInjector(Provider<PrivateChatManagePresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<PrivateChatManageActivity> create(
      Provider<PrivateChatManagePresenter> presenter) {
    return new PrivateChatManageActivity_MembersInjector(presenter);
  }

  /**
   * Sets no field itself; the base activity's injector does the assignment.
   */
  @Override
  public void injectMembers(PrivateChatManageActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
