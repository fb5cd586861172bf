/*
 * Builds ActiveDetailPresenter objects for Dagger from six stored providers. The static create
 * method wraps the providers in a factory. Each later get or createPresenter call pulls one value
 * from every provider and passes them all to a new presenter's constructor. The model and view are
 * typed by DetailContract, and the remaining four are app-wide services shared with the other
 * presenter factories.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.DetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActiveDetailPresenterFactory implements Factory {
  /**
   * Supplies the DetailContract model; like the other five providers it is set once in the
   * constructor and read only in createPresenter.
   */
  private final Provider<DetailContract.Model> modelProvider;

  private final Provider<DetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger's entry point; it delegates so that get and createPresenter always build the presenter
   * the same way.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public ActiveDetailPresenterFactory(Provider<DetailContract.Model> modelProvider,
      Provider<DetailContract.View> rootViewProvider,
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
   * Each call constructs a new presenter and asks every provider once, in the order model, view,
   * error handler, application, image loader, app manager, which is the order the
   * ActiveDetailPresenter constructor takes them.
   */
  public ActiveDetailPresenter createPresenter() {
    return new ActiveDetailPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Only records the providers; none of them is asked for a value until get or createPresenter
   * runs.
   */
  public static Factory<ActiveDetailPresenter> create(
      Provider<DetailContract.Model> modelProvider,
      Provider<DetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ActiveDetailPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
