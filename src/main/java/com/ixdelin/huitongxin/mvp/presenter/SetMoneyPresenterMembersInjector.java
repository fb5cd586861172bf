/*
 * Fills four fields of an already constructed SetMoneyPresenter with values from Dagger providers.
 * The constructor or create stores the providers. injectMembers then asks each provider once and
 * hands the value to a static helper that assigns one field. The helpers take the target presenter
 * as a parameter, so code that already holds the values can call them without an injector
 * instance.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetMoneyPresenterMembersInjector implements MembersInjector<SetMoneyPresenter> {
  /**
   * Providers are kept rather than their values, so every injectMembers call fetches fresh values
   * from them.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SetMoneyPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static wiring entry; it stores the four providers and fetches nothing yet.
   */
  public static MembersInjector<SetMoneyPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SetMoneyPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Assigns error handler, application, image loader, then app manager; if a provider throws, the
   * fields after it keep whatever they held before this call.
   */
  @Override
  public void injectMembers(SetMoneyPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns the presenter's field directly, so errorHandler must stay visible to this package; the
   * value is stored as given, null included.
   */
  public static void injectErrorHandler(SetMoneyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  public static void injectApplication(SetMoneyPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectImageLoader(SetMoneyPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  public static void injectAppManager(SetMoneyPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
