/*
 * Supplies TopicDetailPresenter objects to Dagger. The six providers it holds match the
 * presenter's constructor: a TopicDetailContract model and view, then error handler, application,
 * image loader and app manager. The static create method stores these providers. Each get or
 * createPresenter call then reads every provider once and constructs a fresh presenter, so the
 * factory itself keeps no presenter between calls.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicDetailPresenterFactory implements Factory {
  /**
   * Model provider typed by TopicDetailContract; read only when a presenter is built.
   */
  private final Provider<TopicDetailContract.Model> modelProvider;

  private final Provider<TopicDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Entry used by Dagger; returns exactly what createPresenter builds.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public TopicDetailPresenterFactory(Provider<TopicDetailContract.Model> modelProvider,
      Provider<TopicDetailContract.View> rootViewProvider,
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
   * Constructs a new TopicDetailPresenter each time; whether the services it receives are shared
   * between presenters depends on what the providers return, not on this factory.
   */
  public TopicDetailPresenter createPresenter() {
    return new TopicDetailPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Records the providers without calling them; every provider must be non-null by the time get
   * runs, since each is dereferenced there.
   */
  public static Factory<TopicDetailPresenter> create(
      Provider<TopicDetailContract.Model> modelProvider,
      Provider<TopicDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicDetailPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
