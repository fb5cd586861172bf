/*
 * Builds VerificationLoginPresenter objects for Dagger, with the model and view typed by
 * AccountInfoContract. Six providers are stored through create: the model, the view, the error
 * handler, the application, the image loader and the app manager. None of them is read until get
 * or createPresenter runs. That call then reads each provider once and constructs a new presenter
 * from the results.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerificationLoginPresenterFactory implements Factory {
  /**
   * AccountInfoContract model source; paired with the view provider of the same contract.
   */
  private final Provider<AccountInfoContract.Model> modelProvider;

  private final Provider<AccountInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger calls this; it returns exactly what createPresenter builds.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public VerificationLoginPresenterFactory(Provider<AccountInfoContract.Model> modelProvider,
      Provider<AccountInfoContract.View> rootViewProvider,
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
   * Every call yields a new presenter; values are taken from the providers in constructor order,
   * model and view first, followed by error handler, application, image loader and app manager.
   */
  public VerificationLoginPresenter createPresenter() {
    return new VerificationLoginPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static wiring entry that only records the providers; a provider problem shows up on the first
   * presenter request, not here.
   */
  public static Factory<VerificationLoginPresenter> create(
      Provider<AccountInfoContract.Model> modelProvider,
      Provider<AccountInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VerificationLoginPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
