/*
 * Hands a SplashActivity its presenter. The stored Provider is read during injectMembers, and the
 * value goes to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenter;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenter) {
    return new SplashActivity_MembersInjector(presenter);
  }

  /**
   * Sets nothing directly; the assignment is done by the base activity's injector.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
