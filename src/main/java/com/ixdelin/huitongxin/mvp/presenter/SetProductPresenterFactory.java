/*
 * Creates SetProductPresenter objects for Dagger in two steps. First the constructor receives only
 * the ProductContract model and view. Then the four shared services are written into fields
 * through SetProductPresenterMembersInjector's static helpers. createPresenter, reached through
 * get, performs both steps and returns the presenter only after all four fields are set.
 * provideSetProductPresenter performs the first step alone.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ProductContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetProductPresenterFactory implements Factory {
  /**
   * Model source; together with rootViewProvider it feeds the constructor, while the other four
   * providers feed field injection.
   */
  private final Provider<ProductContract.Model> modelProvider;

  private final Provider<ProductContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Dagger's entry point; it goes through createPresenter so the returned presenter always has its
   * fields injected.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public SetProductPresenterFactory(Provider<ProductContract.Model> modelProvider,
      Provider<ProductContract.View> rootViewProvider,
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
   * Every call builds a new presenter and fetches one value from each of the six providers.
   */
  public SetProductPresenter createPresenter() {
    SetProductPresenter instance = new SetProductPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection runs after construction, so the SetProductPresenter constructor cannot see
    // these four fields yet; they are set in the order error handler, application, image loader,
    // app manager.
    SetProductPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SetProductPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetProductPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetProductPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only records the six providers; nothing is built until get is called.
   */
  public static Factory<SetProductPresenter> create(
      Provider<ProductContract.Model> modelProvider,
      Provider<ProductContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetProductPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from model and view but sets none of the four injected fields, leaving
   * them to the caller, for example through SetProductPresenterMembersInjector.
   */
  public static SetProductPresenter provideSetProductPresenter(ProductContract.Model model, ProductContract.View rootView) {
    return new SetProductPresenter(model, rootView);
  }
}
