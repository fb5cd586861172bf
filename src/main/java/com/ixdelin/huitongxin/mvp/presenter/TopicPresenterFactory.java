/*
 * Supplies TopicPresenter objects to Dagger from six providers. These cover a TopicContract model
 * and view, plus error handler, application, image loader and app manager. create stores the
 * providers without reading them. Each get or createPresenter call fetches one value per provider
 * and passes the six values, in constructor order, to a new TopicPresenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.TopicContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicPresenterFactory implements Factory {
  /**
   * TopicContract model source; held as a provider so the model is obtained when each presenter is
   * built.
   */
  private final Provider<TopicContract.Model> modelProvider;

  private final Provider<TopicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger entry point; returns createPresenter's result.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public TopicPresenterFactory(Provider<TopicContract.Model> modelProvider,
      Provider<TopicContract.View> rootViewProvider,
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
   * New TopicPresenter per call; values are fetched left to right, so a provider that throws
   * prevents the later ones from being asked.
   */
  public TopicPresenter createPresenter() {
    return new TopicPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Only records the providers; nothing is fetched until a presenter is requested.
   */
  public static Factory<TopicPresenter> create(
      Provider<TopicContract.Model> modelProvider,
      Provider<TopicContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
