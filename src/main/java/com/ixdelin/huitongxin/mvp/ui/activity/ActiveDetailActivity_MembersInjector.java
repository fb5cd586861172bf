/*
 * Supplies an ActiveDetailActivity with its presenter. The constructor and create only keep the
 * Provider, and injectMembers fetches a presenter and hands it to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.ActiveDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActiveDetailActivity_MembersInjector implements MembersInjector<ActiveDetailActivity> {
  private final Provider<ActiveDetailPresenter> presenter;

  /**
   * Only stores the Provider; no presenter is obtained until injectMembers runs.
   */
  public ActiveDetailActivity_MembersInjector(Provider<ActiveDetailPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<ActiveDetailActivity> create(
      Provider<ActiveDetailPresenter> presenter) {
    return new ActiveDetailActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(ActiveDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
