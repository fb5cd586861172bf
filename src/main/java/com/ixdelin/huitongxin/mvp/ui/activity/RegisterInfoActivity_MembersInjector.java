/*
 * Supplies the presenter of a RegisterInfoActivity. The injector holds one Provider and, in
 * injectMembers, passes the presenter it returns to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.RegisterInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterInfoActivity_MembersInjector implements MembersInjector<RegisterInfoActivity> {
  private final Provider<RegisterInfoPresenter> presenter;

  public RegisterInfoActivity_MembersInjector(Provider<RegisterInfoPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<RegisterInfoActivity> create(
      Provider<RegisterInfoPresenter> presenter) {
    return new RegisterInfoActivity_MembersInjector(presenter);
  }

  /**
   * The Provider is consulted on every call here, not cached, so repeat injections fetch again.
   */
  @Override
  public void injectMembers(RegisterInfoActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
