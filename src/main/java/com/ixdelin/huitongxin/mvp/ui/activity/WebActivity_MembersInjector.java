/*
 * Hands a WebActivity its presenter. A stored Provider is read per injectMembers call, and the
 * result goes to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.WebPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<WebPresenter> presenter;

  public WebActivity_MembersInjector(Provider<WebPresenter> presenter) {

    this.presenter = presenter;
  }

  /**
   * Static factory that matches the constructor and returns the interface type.
   */
  public static MembersInjector<WebActivity> create(
      Provider<WebPresenter> presenter) {
    return new WebActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
