/*
 * Creates TopicNoticePresenter instances for Dagger. It stores providers for a TopicNoticeContract
 * model and view along with four shared services: error handler, application, image loader and app
 * manager. create only captures these providers. get routes to createPresenter, which reads each
 * provider once and passes the six values straight into a new presenter. The factory holds no
 * other state.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicNoticePresenterFactory implements Factory {
  /**
   * Provider of the TopicNoticeContract model, consumed only in createPresenter.
   */
  private final Provider<TopicNoticeContract.Model> modelProvider;

  private final Provider<TopicNoticeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger calls this; the same instance-building logic serves both get and direct createPresenter
   * calls.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public TopicNoticePresenterFactory(Provider<TopicNoticeContract.Model> modelProvider,
      Provider<TopicNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a fresh presenter on every call, so repeated requests do not share a presenter unless a
   * caller keeps one; argument order follows the constructor.
   */
  public TopicNoticePresenter createPresenter() {
    return new TopicNoticePresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static wiring method; it keeps the providers and does not call them.
   */
  public static Factory<TopicNoticePresenter> create(
      Provider<TopicNoticeContract.Model> modelProvider,
      Provider<TopicNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicNoticePresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
