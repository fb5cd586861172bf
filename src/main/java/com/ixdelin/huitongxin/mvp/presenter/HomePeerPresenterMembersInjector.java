/*
 * Fills the four framework fields of an already constructed HomePeerPresenter: errorHandler,
 * application, imageLoader and appManager. As an injector object, it reads each stored Provider
 * once per injectMembers call. Its static inject methods take the value directly, which is how
 * HomePeerPresenterFactory.get sets the same fields without creating an injector.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePeerPresenterMembersInjector implements MembersInjector<HomePeerPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePeerPresenterMembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Equivalent to the public constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<HomePeerPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePeerPresenterMembersInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(HomePeerPresenter instance) {
    // Every call reads all four providers again, so injecting the same presenter twice overwrites
    // its fields with whatever the providers return at that time.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Each static helper writes one field directly, so the presenter's fields must stay visible to
   * this package; the rxErrorHandler value lands in the field named errorHandler.
   */
  public static void injectRxErrorHandler(
      HomePeerPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(HomePeerPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HomePeerPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(HomePeerPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
