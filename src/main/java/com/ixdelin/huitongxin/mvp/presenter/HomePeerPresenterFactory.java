/*
 * Builds HomePeerPresenter objects in two stages. First, the model and view go through the
 * presenter constructor. Then the error handler, application, image loader and app manager are
 * written into its fields by the static helpers of HomePeerPresenterMembersInjector. get performs
 * both stages on every call, so its presenter has all six dependencies set; createPresenter
 * performs only the first.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePeerPresenterFactory implements Factory<HomePeerPresenter> {
  /**
   * Only the model and view providers feed the constructor; the other four feed field writes after
   * construction.
   */
  private final Provider<HomePeerContract.Model> modelProvider;

  private final Provider<HomePeerContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePeerPresenterFactory(
      Provider<HomePeerContract.Model> modelProvider,
      Provider<HomePeerContract.View> viewProvider,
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
  public HomePeerPresenter get() {
    // Until the writes below run, the presenter's four injected fields hold only what its
    // constructor left there.
    HomePeerPresenter instance = new HomePeerPresenter(modelProvider.get(), viewProvider.get());
    // The four field writes are independent of each other, and all of them finish before the
    // instance is returned.
    HomePeerPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    HomePeerPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePeerPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomePeerPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static Factory<HomePeerPresenter> create(
      Provider<HomePeerContract.Model> modelProvider,
      Provider<HomePeerContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePeerPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter from a model and view alone, skipping the four field writes that get
   * performs.
   */
  public static HomePeerPresenter createPresenter(
      HomePeerContract.Model model, HomePeerContract.View rootView) {
    return new HomePeerPresenter(model, rootView);
  }
}
