/*
 * Injects a WelcomeActivity with two values. The presenter goes through the base activity's
 * injector, and an RxPermissions instance is written into the activity's rxPermissions field. Both
 * Providers are kept from construction, and each is read once per injectMembers call, the
 * presenter first.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.WelcomePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> presenter;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> presenter,
                                         Provider<RxPermissions> rxPermissionsProvider) {

    this.presenter = presenter;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomePresenter> presenter,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new WelcomeActivity_MembersInjector(presenter, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * Assigns the field directly, so WelcomeActivity.rxPermissions must be visible within this
   * package; the value is stored as given, with no check.
   */
  public static void injectRxPermissions(WelcomeActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
