/*
 * Builds TopicListPresenter objects for Dagger, with the model and view typed by MenuContract
 * rather than a topic-specific contract. The six providers are captured by the constructor, which
 * create calls. They are read only inside createPresenter. Each request through get reads every
 * provider once and returns a newly constructed presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.MenuContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicListPresenterFactory implements Factory {
  /**
   * MenuContract model source; the view provider below uses the same contract, so both must come
   * from a MenuContract binding.
   */
  private final Provider<MenuContract.Model> modelProvider;

  private final Provider<MenuContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger's access point; delegates to createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public TopicListPresenterFactory(Provider<MenuContract.Model> modelProvider,
      Provider<MenuContract.View> rootViewProvider,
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
   * One new presenter per call, built from one value out of each provider in constructor order:
   * model, view, error handler, application, image loader, app manager.
   */
  public TopicListPresenter createPresenter() {
    return new TopicListPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Stores the providers only; no presenter or dependency is created here.
   */
  public static Factory<TopicListPresenter> create(
      Provider<MenuContract.Model> modelProvider,
      Provider<MenuContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TopicListPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
