/*
 * Makes AddContractsListPresenter objects for Dagger from six Providers: the SimpleContract model
 * and view, the RxErrorHandler, the Application, the ImageLoader and the AppManager. The
 * constructor only stores the Providers, so no dependency is resolved until get(), which asks each
 * one once, in that order, and passes the results straight into the presenter's constructor.
 * create is a static form of the constructor.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.SimpleContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddContractsListPresenter on every get(); nothing is cached here.
 */
public final class AddContractsListPresenterFactory implements Factory<AddContractsListPresenter> {
    /**
     * Providers are stored, not instances, so whether model and view are shared across presenters
     * depends on how Dagger scopes them, not on this class.
     */
    private final Provider<SimpleContract.Model> model;
    private final Provider<SimpleContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public AddContractsListPresenterFactory(Provider<SimpleContract.Model> model, Provider<SimpleContract.View> rootView,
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
     * Calls each Provider in turn; if any get() throws, no presenter is built and the exception
     * propagates.
     */
    @Override
    public AddContractsListPresenter get() {
        return new AddContractsListPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    public static AddContractsListPresenterFactory create(Provider<SimpleContract.Model> model,
            Provider<SimpleContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new AddContractsListPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
