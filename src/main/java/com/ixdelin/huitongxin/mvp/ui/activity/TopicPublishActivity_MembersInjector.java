/*
 * Provides the presenter of a TopicPublishActivity. create and the constructor only keep the
 * Provider, and each injectMembers call fetches a presenter and passes it to the base activity's
 * injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.TopicPublishPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicPublishActivity_MembersInjector implements MembersInjector<TopicPublishActivity> {
  private final Provider<TopicPublishPresenter> presenter;

  /**
   * Obtains nothing yet; the presenter is requested only when injectMembers is called.
   */
  public TopicPublishActivity_MembersInjector(Provider<TopicPublishPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<TopicPublishActivity> create(
      Provider<TopicPublishPresenter> presenter) {
    return new TopicPublishActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(TopicPublishActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
