/*
 * Sets the presenter of a PersonHomeActivity. create and the constructor keep a Provider, and
 * injectMembers takes a presenter from it for the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.PersonHomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonHomeActivity_MembersInjector implements MembersInjector<PersonHomeActivity> {
  /**
   * Final and set once, so every injection this object performs uses the same Provider.
   */
  private final Provider<PersonHomePresenter> presenter;

  public PersonHomeActivity_MembersInjector(Provider<PersonHomePresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<PersonHomeActivity> create(
      Provider<PersonHomePresenter> presenter) {
    return new PersonHomeActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(PersonHomeActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
