/*
 * Supplies a SetProductActivity with its presenter. create stores a Provider, and injectMembers
 * hands the presenter it returns to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.SetProductPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetProductActivity_MembersInjector implements MembersInjector<SetProductActivity> {
  /**
   * Final and assigned once, so the same Provider serves every injection by this object.
   */
  private final Provider<SetProductPresenter> presenter;

  public SetProductActivity_MembersInjector(Provider<SetProductPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<SetProductActivity> create(
      Provider<SetProductPresenter> presenter) {
    return new SetProductActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SetProductActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
