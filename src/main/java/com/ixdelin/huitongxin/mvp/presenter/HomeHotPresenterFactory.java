/*
 * Builds HomeHotPresenter objects for dependency injection. It keeps one Provider for each of the
 * six constructor arguments. get asks every provider for a value and passes the values, in
 * constructor order, to a new presenter. The static create method only wraps the public
 * constructor and returns the result as the Factory interface.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeHotPresenterFactory implements Factory<HomeHotPresenter> {
  /**
   * Each provider is read again on every get call, so the provider's own scoping decides whether
   * presenters share a dependency.
   */
  private final Provider<HomeHotContract.Model> modelProvider;

  private final Provider<HomeHotContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeHotPresenterFactory(
      Provider<HomeHotContract.Model> modelProvider,
      Provider<HomeHotContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HomeHotPresenter get() {
    // A new presenter is built on each call, and each of the six providers is asked exactly once
    // per call.
    return new HomeHotPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Returns the same object the public constructor would, typed as Factory so callers depend only
   * on the interface.
   */
  public static Factory<HomeHotPresenter> create(
      Provider<HomeHotContract.Model> modelProvider,
      Provider<HomeHotContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeHotPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
