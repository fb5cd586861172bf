/*
 * Sets the presenter on a TopicHistroyActivity by taking one instance from the stored Provider and
 * passing it to the base activity's injector, which owns the mPresenter field.
 */
package com.ixdelin.huitongxin.app.mvp.ui.activity;

import com.ixdelin.huitongxin.app.mvp.presenter.TopicHistroyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicHistroyActivity_MembersInjector implements MembersInjector<TopicHistroyActivity> {
  private final Provider<TopicHistroyPresenter> presenterProvider;

  public TopicHistroyActivity_MembersInjector(
      Provider<TopicHistroyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicHistroyActivity> create(
      Provider<TopicHistroyPresenter> presenterProvider) {
    return new TopicHistroyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicHistroyActivity instance) {
    // Calls get() again on every injectMembers call, so each activity receives whatever instance
    // the provider's scope yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
