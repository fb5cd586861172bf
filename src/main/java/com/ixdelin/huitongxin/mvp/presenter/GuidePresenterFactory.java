/*
 * Produces GuidePresenter objects for Dagger by pulling one value from each of six stored
 * providers on every get call. The model and view providers are typed by GuideContract, while the
 * error handler, application, image loader and app manager are shared types. Construction of the
 * factory and of the presenter are separate steps, with only the latter touching the providers.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.GuideContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new GuidePresenter on every get(); nothing is cached here.
 */
public final class GuidePresenterFactory implements Factory<GuidePresenter> {
    /**
     * Kept as providers so nothing is resolved until get; a null provider passed in here is only
     * noticed there, as a NullPointerException.
     */
    private final Provider<GuideContract.Model> model;
    private final Provider<GuideContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public GuidePresenterFactory(Provider<GuideContract.Model> model, Provider<GuideContract.View> rootView,
            Provider<RxErrorHandler> errorHandler, Provider<Application> application,
            Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The providers are called model first and appManager last; if one of them throws, the
     * remaining ones are never asked.
     */
    @Override
    public GuidePresenter get() {
        return new GuidePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static form of the constructor with identical parameters.
     */
    public static GuidePresenterFactory create(Provider<GuideContract.Model> model,
            Provider<GuideContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new GuidePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
