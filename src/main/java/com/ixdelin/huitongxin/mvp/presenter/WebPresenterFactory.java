/*
 * Supplies WebPresenter instances for dependency injection: providers for the model, the view and
 * four framework helpers are stored unchecked, and get() resolves each one and hands the values to
 * the WebPresenter constructor. A null provider is therefore reported only when get() is first
 * called.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.WebContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WebPresenter on every get(); nothing is cached here.
 */
public final class WebPresenterFactory implements Factory<WebPresenter> {
    /**
     * Each provider is read again on every get(), never once at construction.
     */
    private final Provider<WebContract.Model> model;
    private final Provider<WebContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public WebPresenterFactory(Provider<WebContract.Model> model, Provider<WebContract.View> rootView,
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
    public WebPresenter get() {
        // The order of these calls follows the WebPresenter constructor; a provider failure stops
        // construction before the presenter exists.
        return new WebPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory that gives the same result as the constructor.
     */
    public static WebPresenterFactory create(Provider<WebContract.Model> model,
            Provider<WebContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new WebPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
