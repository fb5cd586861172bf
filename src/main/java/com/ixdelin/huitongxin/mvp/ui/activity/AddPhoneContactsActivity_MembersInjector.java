/*
 * Hands an AddPhoneContactsActivity its presenter. The stored Provider is read during
 * injectMembers, and the presenter is passed to the base activity's presenter injector, the only
 * member set here.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.AddPhoneContactsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddPhoneContactsActivity_MembersInjector implements MembersInjector<AddPhoneContactsActivity> {
  private final Provider<AddPhoneContactsPresenter> presenter;

  public AddPhoneContactsActivity_MembersInjector(Provider<AddPhoneContactsPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<AddPhoneContactsActivity> create(
      Provider<AddPhoneContactsPresenter> presenter) {
    return new AddPhoneContactsActivity_MembersInjector(presenter);
  }

  /**
   * Injecting the same activity twice calls presenter.get() twice, once per call.
   */
  @Override
  public void injectMembers(AddPhoneContactsActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
