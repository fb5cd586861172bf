/*
 * Hands a RouterActivity its presenter. create keeps a Provider, and injectMembers gives the
 * presenter it yields to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.RouterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  /**
   * Final, assigned once in the constructor and reused by every injection.
   */
  private final Provider<RouterPresenter> presenter;

  public RouterActivity_MembersInjector(Provider<RouterPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<RouterActivity> create(
      Provider<RouterPresenter> presenter) {
    return new RouterActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(RouterActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
