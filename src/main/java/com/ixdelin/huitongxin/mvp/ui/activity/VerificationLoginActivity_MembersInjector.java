/*
 * Gives a VerificationLoginActivity its presenter. The Provider stored at construction is read in
 * injectMembers, and the presenter is handed to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.VerificationLoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerificationLoginActivity_MembersInjector implements MembersInjector<VerificationLoginActivity> {
  private final Provider<VerificationLoginPresenter> presenter;

  public VerificationLoginActivity_MembersInjector(Provider<VerificationLoginPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<VerificationLoginActivity> create(
      Provider<VerificationLoginPresenter> presenter) {
    return new VerificationLoginActivity_MembersInjector(presenter);
  }

  /**
   * Each call asks the Provider again, so the activity receives whatever get() returns at that
   * moment.
   */
  @Override
  public void injectMembers(VerificationLoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
