/*
 * Supplies WebContentPresenter instances for dependency injection by storing six providers and
 * combining their current values into a new presenter on each get(). Sharing of the model, view or
 * helpers between presenters is decided by the providers' own bindings, since this class just
 * forwards whatever they return.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.WebContentContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WebContentPresenter on every get(); nothing is cached here.
 */
public final class WebContentPresenterFactory implements Factory<WebContentPresenter> {
    /**
     * Providers are kept rather than their values so that each presenter receives whatever the
     * binding yields at the moment get() runs.
     */
    private final Provider<WebContentContract.Model> model;
    private final Provider<WebContentContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public WebContentPresenterFactory(Provider<WebContentContract.Model> model, Provider<WebContentContract.View> rootView,
            Provider<RxErrorHandler> errorHandler, Provider<Application> application,
            Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public WebContentPresenter get() {
        // The six calls run in parameter order; an exception from any provider propagates and no
        // presenter is created.
        return new WebContentPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static equivalent of the public constructor.
     */
    public static WebContentPresenterFactory create(Provider<WebContentContract.Model> model,
            Provider<WebContentContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new WebContentPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
