/*
 * Supplies AddSlipPresenter instances from six Provider handles. The constructor or the static
 * create stores the handles, and each get() reads every handle once and passes the values to the
 * presenter constructor in its parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddSlipPresenter on every get(); nothing is cached here.
 */
public final class AddSlipPresenterFactory implements Factory<AddSlipPresenter> {
    /**
     * Model and view come from SlipCardContract and fill the presenter's first two constructor
     * parameters.
     */
    private final Provider<SlipCardContract.Model> model;
    private final Provider<SlipCardContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Providers are stored without being called or checked, so a null provider only shows up as a
     * NullPointerException once get() runs.
     */
    public AddSlipPresenterFactory(Provider<SlipCardContract.Model> model, Provider<SlipCardContract.View> rootView,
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
     * Java evaluates the arguments left to right, so model is fetched first and appManager last.
     * If one provider throws, the later ones are skipped and no presenter is returned.
     */
    @Override
    public AddSlipPresenter get() {
        return new AddSlipPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order.
     */
    public static AddSlipPresenterFactory create(Provider<SlipCardContract.Model> model,
            Provider<SlipCardContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new AddSlipPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
