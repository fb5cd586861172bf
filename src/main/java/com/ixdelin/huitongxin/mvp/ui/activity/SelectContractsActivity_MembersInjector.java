/*
 * Provides a SelectContractsActivity with its presenter. One stored Provider is read per
 * injectMembers call, and the presenter is passed to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.SelectContractsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectContractsActivity_MembersInjector implements MembersInjector<SelectContractsActivity> {
  private final Provider<SelectContractsPresenter> presenter;

  /**
   * Nothing is fetched at construction; the Provider is kept for later injectMembers calls.
   */
  public SelectContractsActivity_MembersInjector(Provider<SelectContractsPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<SelectContractsActivity> create(
      Provider<SelectContractsPresenter> presenter) {
    return new SelectContractsActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SelectContractsActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
