/*
 * Gives a PushListActivity its presenter. The Provider kept from construction is asked once per
 * injectMembers call, and the result goes to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.PushListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushListActivity_MembersInjector implements MembersInjector<PushListActivity> {
  private final Provider<PushListPresenter> presenter;

  public PushListActivity_MembersInjector(Provider<PushListPresenter> presenter) {

    this.presenter = presenter;
  }

  /**
   * Equivalent to the constructor, exposed as a static factory returning the interface type.
   */
  public static MembersInjector<PushListActivity> create(
      Provider<PushListPresenter> presenter) {
    return new PushListActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(PushListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
