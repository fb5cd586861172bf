/*
 * Supplies ChangePhonePresenter instances from six Provider handles. The constructor or create
 * keeps the handles, and each get() reads all six once and hands them to the presenter constructor
 * in parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ChangePhonePresenter on every get(); nothing is cached here.
 */
public final class ChangePhonePresenterFactory implements Factory<ChangePhonePresenter> {
    /**
     * Model and view are typed by BindPhoneContract and fill the presenter's first two parameters.
     */
    private final Provider<BindPhoneContract.Model> model;
    private final Provider<BindPhoneContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Saves each provider reference without calling it. A null provider fails with
     * NullPointerException only inside get().
     */
    public ChangePhonePresenterFactory(Provider<BindPhoneContract.Model> model, Provider<BindPhoneContract.View> rootView,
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
     * Java resolves the arguments left to right, from model to appManager. A throwing provider
     * aborts the call before later providers run, so no partial presenter escapes.
     */
    @Override
    public ChangePhonePresenter get() {
        return new ChangePhonePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method matching the constructor's parameters and order.
     */
    public static ChangePhonePresenterFactory create(Provider<BindPhoneContract.Model> model,
            Provider<BindPhoneContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ChangePhonePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
