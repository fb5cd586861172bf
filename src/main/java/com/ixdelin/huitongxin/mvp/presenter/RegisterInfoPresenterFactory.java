/*
 * Supplies RegisterInfoPresenter instances built from AccountContract's model and view together
 * with four shared services. The factory holds a provider per dependency. On each get() it
 * resolves all six and passes them to the presenter constructor in a single call. A new presenter
 * results from every get().
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.AccountContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterInfoPresenterFactory implements dagger.internal.Factory<RegisterInfoPresenter> {
    /**
     * Model and view come from AccountContract, so this presenter shares its contract types with
     * whatever else binds AccountContract.
     */
    private final Provider<AccountContract.Model> model;

    private final Provider<AccountContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public RegisterInfoPresenterFactory(
            Provider<AccountContract.Model> model,
            Provider<AccountContract.View> rootView,

            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public RegisterInfoPresenter get() {
        // Each provider's get() is invoked once per call. Any provider that throws stops
        // construction, and no presenter is returned.
        RegisterInfoPresenter registerInfoPresenter =
                new RegisterInfoPresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return registerInfoPresenter;
    }

    /**
     * Equivalent to the constructor. It returns the Factory interface so the caller depends only
     * on get().
     */
    public static dagger.internal.Factory<RegisterInfoPresenter>
    create(Provider<AccountContract.Model> model,
           Provider<AccountContract.View> rootView,

           Provider<RxErrorHandler> errorHandler,
           Provider<Application> application,
           Provider<ImageLoader> imageLoader,
           Provider<AppManager> appManager) {

        return new RegisterInfoPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }
}
