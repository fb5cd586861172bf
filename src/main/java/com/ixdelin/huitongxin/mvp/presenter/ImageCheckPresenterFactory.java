/*
 * Delivers ImageCheckPresenter objects to Dagger, wiring in ReportContract's model and view along
 * with four shared providers. Only get touches the providers: it resolves each once per call and
 * passes the values positionally to the presenter constructor. The constructor and create do
 * nothing beyond storing the six references.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ReportContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ImageCheckPresenter on every get(); nothing is cached here.
 */
public final class ImageCheckPresenterFactory implements Factory<ImageCheckPresenter> {
    /**
     * Each field holds a provider and is read only in get; a null stored here surfaces there as a
     * NullPointerException rather than at construction.
     */
    private final Provider<ReportContract.Model> model;
    private final Provider<ReportContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public ImageCheckPresenterFactory(Provider<ReportContract.Model> model, Provider<ReportContract.View> rootView,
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
     * Providers are invoked in the written order, left to right, and an exception from one skips
     * the rest and the presenter constructor.
     */
    @Override
    public ImageCheckPresenter get() {
        return new ImageCheckPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Same effect as the constructor, same argument order.
     */
    public static ImageCheckPresenterFactory create(Provider<ReportContract.Model> model,
            Provider<ReportContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ImageCheckPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
