/*
 * Injects the presenter of an AddContractsSlipActivity. A single Provider is held from
 * construction, and each injectMembers call draws from it and passes the result to the base
 * activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.AddContractsSlipPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddContractsSlipActivity_MembersInjector implements MembersInjector<AddContractsSlipActivity> {
  private final Provider<AddContractsSlipPresenter> presenter;

  public AddContractsSlipActivity_MembersInjector(Provider<AddContractsSlipPresenter> presenter) {

    this.presenter = presenter;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<AddContractsSlipActivity> create(
      Provider<AddContractsSlipPresenter> presenter) {
    return new AddContractsSlipActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AddContractsSlipActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
