/*
 * Gives a TopicListActivity its presenter. The injector holds one Provider, and injectMembers
 * passes the presenter it returns to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.TopicListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicListActivity_MembersInjector implements MembersInjector<TopicListActivity> {
  private final Provider<TopicListPresenter> presenter;

  public TopicListActivity_MembersInjector(Provider<TopicListPresenter> presenter) {

    this.presenter = presenter;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<TopicListActivity> create(
      Provider<TopicListPresenter> presenter) {
    return new TopicListActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(TopicListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
