/*
 * Supplies a VideoDetailActivity with its presenter. One Provider is kept, and each injectMembers
 * call passes the presenter it yields to the base activity's injector.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import com.ixdelin.huitongxin.mvp.presenter.VideoDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  private final Provider<VideoDetailPresenter> presenter;

  /**
   * Keeps the Provider only; the presenter is fetched on each later injection.
   */
  public VideoDetailActivity_MembersInjector(Provider<VideoDetailPresenter> presenter) {

    this.presenter = presenter;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<VideoDetailPresenter> presenter) {
    return new VideoDetailActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
  }
}
