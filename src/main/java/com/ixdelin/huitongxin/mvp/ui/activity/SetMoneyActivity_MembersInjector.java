/*
 * Injects the presenter of a SetMoneyActivity. A Provider is held from construction, and each
 * injectMembers call passes its presenter to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.SetMoneyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetMoneyActivity_MembersInjector implements MembersInjector<SetMoneyActivity> {
  private final Provider<SetMoneyPresenter> presenter;

  public SetMoneyActivity_MembersInjector(Provider<SetMoneyPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<SetMoneyActivity> create(
      Provider<SetMoneyPresenter> presenter) {
    return new SetMoneyActivity_MembersInjector(presenter);
  }

  /**
   * Every call runs presenter.get() anew, so two injections ask the Provider twice.
   */
  @Override
  public void injectMembers(SetMoneyActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
