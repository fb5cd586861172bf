/*
 * Builds TopicPublishPresenter objects for Dagger, with the model and view typed by
 * MemberContract. The constructor, reached through create, stores six providers for the model,
 * view, error handler, application, image loader and app manager. get delegates to
 * createPresenter. createPresenter reads each provider once per call and hands the six values to a
 * newly constructed presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicPublishPresenterFactory implements Factory {
  /**
   * MemberContract model source; its view counterpart below uses the same contract, so both come
   * from one MemberContract binding.
   */
  private final Provider<MemberContract.Model> modelProvider;

  private final Provider<MemberContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger's entry point; kept as a thin delegate so construction happens in one place.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public TopicPublishPresenterFactory(Provider<MemberContract.Model> modelProvider,
      Provider<MemberContract.View> rootViewProvider,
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
   * Each call creates a new presenter from one value out of every provider, in the order model,
   * view, error handler, application, image loader, app manager.
   */
  public TopicPublishPresenter createPresenter() {
    return new TopicPublishPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Captures the providers and returns the factory without invoking any of them.
   */
  public static Factory<TopicPublishPresenter> create(
      Provider<MemberContract.Model> modelProvider,
      Provider<MemberContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicPublishPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
