/*
 * Creates MainPresenter objects for Dagger from AuthContract's model and view plus four shared
 * providers. The constructor and create only record the six providers. Every get call resolves
 * each of them once, in field order, and passes the results to the presenter constructor.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.AuthContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MainPresenter on every get(); nothing is cached here.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Providers are stored so that values are produced lazily in get; none is checked for null
     * here.
     */
    private final Provider<AuthContract.Model> model;
    private final Provider<AuthContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public MainPresenterFactory(Provider<AuthContract.Model> model, Provider<AuthContract.View> rootView,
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
     * The six providers are asked left to right; if one throws, those after it are not asked and
     * no MainPresenter is built.
     */
    @Override
    public MainPresenter get() {
        return new MainPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static alternative to the constructor with identical parameters and order.
     */
    public static MainPresenterFactory create(Provider<AuthContract.Model> model,
            Provider<AuthContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new MainPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
