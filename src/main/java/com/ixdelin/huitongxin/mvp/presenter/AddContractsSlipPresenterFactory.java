/*
 * Supplies AddContractsSlipPresenter to Dagger using the AddContractsSlipContract model and view
 * plus the error handler, Application, ImageLoader and AppManager Providers. Construction just
 * keeps the six Providers; each get() then resolves all of them, in declaration order, and hands
 * the values to the presenter's constructor in the same order. The static create builds the
 * factory with the same arguments as the constructor.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddContractsSlipPresenter on every get(); nothing is cached here.
 */
public final class AddContractsSlipPresenterFactory implements Factory<AddContractsSlipPresenter> {
    /**
     * Each field is a Provider, so a fresh or shared value per presenter is decided by the
     * binding's scope, not here.
     */
    private final Provider<AddContractsSlipContract.Model> model;
    private final Provider<AddContractsSlipContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public AddContractsSlipPresenterFactory(Provider<AddContractsSlipContract.Model> model, Provider<AddContractsSlipContract.View> rootView,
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
     * One call to every Provider per presenter; an exception from any of them stops construction
     * and reaches the caller.
     */
    @Override
    public AddContractsSlipPresenter get() {
        return new AddContractsSlipPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    public static AddContractsSlipPresenterFactory create(Provider<AddContractsSlipContract.Model> model,
            Provider<AddContractsSlipContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new AddContractsSlipPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
