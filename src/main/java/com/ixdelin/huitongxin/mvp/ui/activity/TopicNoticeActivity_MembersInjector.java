/*
 * Injects a TopicNoticeActivity with its presenter. A Provider is captured when the injector is
 * built, and injectMembers gives its presenter to the base activity's presenter injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.TopicNoticePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicNoticeActivity_MembersInjector implements MembersInjector<TopicNoticeActivity> {
  private final Provider<TopicNoticePresenter> presenter;

  public TopicNoticeActivity_MembersInjector(Provider<TopicNoticePresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<TopicNoticeActivity> create(
      Provider<TopicNoticePresenter> presenter) {
    return new TopicNoticeActivity_MembersInjector(presenter);
  }

  /**
   * The Provider is read on each call, not once, so repeat injections fetch again.
   */
  @Override
  public void injectMembers(TopicNoticeActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
