/*
 * Gives a SetCompanyActivity its presenter. The injector keeps a Provider, and injectMembers draws
 * a presenter from it for the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.SetCompanyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetCompanyActivity_MembersInjector implements MembersInjector<SetCompanyActivity> {
  private final Provider<SetCompanyPresenter> presenter;

  public SetCompanyActivity_MembersInjector(Provider<SetCompanyPresenter> presenter) {

    this.presenter = presenter;
  }

  /**
   * Static factory doing what the constructor does, typed as the MembersInjector interface.
   */
  public static MembersInjector<SetCompanyActivity> create(
      Provider<SetCompanyPresenter> presenter) {
    return new SetCompanyActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SetCompanyActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
