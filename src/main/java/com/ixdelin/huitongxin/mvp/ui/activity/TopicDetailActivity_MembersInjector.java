/*
 * Sets the presenter of a TopicDetailActivity. The Provider kept at construction is asked once per
 * injectMembers call, and the result goes to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.TopicDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresenter> presenter;

  /**
   * Stores the Provider only; no presenter exists until injection runs.
   */
  public TopicDetailActivity_MembersInjector(Provider<TopicDetailPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<TopicDetailActivity> create(
      Provider<TopicDetailPresenter> presenter) {
    return new TopicDetailActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
