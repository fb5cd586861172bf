/*
 * Gives an AboutHTHActivity its presenter. create wraps a Provider, and each injectMembers call
 * takes one presenter from it and passes it to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.AboutHTHPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutHTHActivity_MembersInjector implements MembersInjector<AboutHTHActivity> {
  private final Provider<AboutHTHPresenter> presenter;

  public AboutHTHActivity_MembersInjector(Provider<AboutHTHPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<AboutHTHActivity> create(
      Provider<AboutHTHPresenter> presenter) {
    return new AboutHTHActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AboutHTHActivity instance) {
    // The Provider is read here, not in the constructor, so every injection asks it again.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
