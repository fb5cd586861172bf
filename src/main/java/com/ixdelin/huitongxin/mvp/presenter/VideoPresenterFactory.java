/*
 * Supplies VideoPresenter instances for dependency injection: six providers are captured once,
 * then get() asks each for a value and passes the results straight into the VideoPresenter
 * constructor. Providers are not validated on capture, so a null one fails only when get() is
 * called.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new VideoPresenter on every get(); nothing is cached here.
 */
public final class VideoPresenterFactory implements Factory<VideoPresenter> {
    /**
     * Every field is final and set exactly once; each get() call reads all six again.
     */
    private final Provider<VideoContract.Model> model;
    private final Provider<VideoContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public VideoPresenterFactory(Provider<VideoContract.Model> model, Provider<VideoContract.View> rootView,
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
    public VideoPresenter get() {
        // Argument order mirrors the VideoPresenter constructor; a provider that throws aborts
        // construction before the presenter exists.
        return new VideoPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static entry point that gives the same result as calling the constructor with the same
     * providers.
     */
    public static VideoPresenterFactory create(Provider<VideoContract.Model> model,
            Provider<VideoContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new VideoPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
