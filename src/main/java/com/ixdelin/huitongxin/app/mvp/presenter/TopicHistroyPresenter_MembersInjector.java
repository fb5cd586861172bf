/*
 * Sets the four field-injected dependencies of an existing TopicHistroyPresenter. injectMembers
 * takes one value from each stored Provider and hands it to the matching static setter. The
 * presenter factory calls those same setters directly, so both paths assign the fields in the same
 * way.
 */
package com.ixdelin.huitongxin.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicHistroyPresenter_MembersInjector implements MembersInjector<TopicHistroyPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public TopicHistroyPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<TopicHistroyPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicHistroyPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The setters write the presenter's package-private fields directly, which works only because
   * this class is in the same package. The order of the four calls does not matter, since each one
   * touches a different field.
   */
  @Override
  public void injectMembers(TopicHistroyPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Stores the value as given, with no check, so a null from a provider ends up in the field.
   */
  public static void injectErrorHandler(TopicHistroyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TopicHistroyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TopicHistroyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TopicHistroyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
