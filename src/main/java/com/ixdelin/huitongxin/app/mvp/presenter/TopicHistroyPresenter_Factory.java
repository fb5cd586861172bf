/*
 * Supplies TopicHistroyPresenter instances to Dagger and keeps one Provider per dependency. Each
 * get() builds the presenter from the model and view, then fills its four injected fields through
 * the members injector's static setters. create() wraps the six providers in a new factory.
 * newTopicHistroyPresenter() only calls the constructor and leaves field injection to the caller.
 */
package com.ixdelin.huitongxin.app.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicHistroyPresenter_Factory implements Factory<TopicHistroyPresenter> {
  private final Provider<TopicHistroyContract.Model> modelProvider;

  private final Provider<TopicHistroyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TopicHistroyPresenter_Factory(
      Provider<TopicHistroyContract.Model> modelProvider,
      Provider<TopicHistroyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TopicHistroyPresenter get() {
    // Model and view must come first because the constructor passes them to super(); the field
    // setters need an existing instance.
    TopicHistroyPresenter instance = new TopicHistroyPresenter(modelProvider.get(), viewProvider.get());
    // Every get() asks each provider again, so whether presenters share an error handler or app
    // manager depends on the providers' scoping, not on this factory.
    TopicHistroyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TopicHistroyPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TopicHistroyPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TopicHistroyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static Factory<TopicHistroyPresenter> create(
      Provider<TopicHistroyContract.Model> modelProvider,
      Provider<TopicHistroyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicHistroyPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The returned presenter's errorHandler, application, imageLoader and appManager fields stay
   * null until something injects them.
   */
  public static TopicHistroyPresenter newTopicHistroyPresenter(
      TopicHistroyContract.Model model, TopicHistroyContract.View rootView) {
    return new TopicHistroyPresenter(model, rootView);
  }
}
