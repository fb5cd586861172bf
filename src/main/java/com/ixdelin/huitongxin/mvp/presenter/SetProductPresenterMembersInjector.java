/*
 * Writes four service fields into an existing SetProductPresenter. injectMembers pulls one value
 * from each stored provider and passes it to a static helper for that field.
 * SetProductPresenterFactory calls the same static helpers directly after it constructs the
 * presenter, so both paths set the fields identically. The helpers assign the presenter's fields
 * without setters, so those fields must be reachable from this package.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetProductPresenterMembersInjector implements MembersInjector<SetProductPresenter> {
  /**
   * Kept as a provider so each injectMembers call asks for a current value instead of reusing one
   * captured at construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SetProductPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static wiring entry; it only records the four providers.
   */
  public static MembersInjector<SetProductPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SetProductPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Order is error handler, application, image loader, app manager; a provider that throws stops
   * the sequence and leaves the later fields untouched.
   */
  @Override
  public void injectMembers(SetProductPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Shared by injectMembers and by SetProductPresenterFactory.createPresenter; the value goes in
   * unchanged, null included.
   */
  public static void injectErrorHandler(SetProductPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  public static void injectApplication(SetProductPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectImageLoader(SetProductPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  public static void injectAppManager(SetProductPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
