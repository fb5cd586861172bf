/*
 * Produces SplashPresenter instances for Dagger. It keeps one provider for each of the six
 * constructor arguments: a RefreshContract model and view, plus the error handler, application,
 * image loader and app manager. create builds the factory without touching the providers. get and
 * createPresenter each pull one value from every provider and construct a new presenter from them.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.RefreshContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory {
  /**
   * Typed by RefreshContract, so the splash presenter shares its model and view contracts with
   * whatever else uses that contract.
   */
  private final Provider<RefreshContract.Model> modelProvider;

  private final Provider<RefreshContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger calls this; it defers to createPresenter so there is a single construction path.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public SplashPresenterFactory(Provider<RefreshContract.Model> modelProvider,
      Provider<RefreshContract.View> rootViewProvider,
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
   * A new SplashPresenter per call; arguments are fetched in the same order the constructor lists
   * them, model and view first, then the four services.
   */
  public SplashPresenter createPresenter() {
    return new SplashPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Wires the factory; no provider is queried here, so failures in a provider surface only when a
   * presenter is first requested.
   */
  public static Factory<SplashPresenter> create(
      Provider<RefreshContract.Model> modelProvider,
      Provider<RefreshContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SplashPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
