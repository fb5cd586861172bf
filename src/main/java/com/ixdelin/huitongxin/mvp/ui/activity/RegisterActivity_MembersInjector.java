/*
 * Injects a RegisterActivity with its presenter. A Provider stored at construction is read inside
 * injectMembers, and the presenter goes to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenter;

  /**
   * Keeps the Provider only; the presenter is fetched later, on each injectMembers call.
   */
  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> presenter) {
    return new RegisterActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
