/*
 * Supplies ForgetPWPresenter instances from six Provider handles. The constructor or create stores
 * the handles, and each get() reads all six once and forwards them to the presenter constructor in
 * its parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ResetPasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ForgetPWPresenter on every get(); nothing is cached here.
 */
public final class ForgetPWPresenterFactory implements Factory<ForgetPWPresenter> {
    /**
     * Model and view are typed by ResetPasswordContract and fill the presenter's first two
     * constructor parameters.
     */
    private final Provider<ResetPasswordContract.Model> model;
    private final Provider<ResetPasswordContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Saves each provider reference without calling it. A null provider is only noticed, as a
     * NullPointerException, during get().
     */
    public ForgetPWPresenterFactory(Provider<ResetPasswordContract.Model> model, Provider<ResetPasswordContract.View> rootView,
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
     * Java evaluates these arguments left to right, from model to appManager. An exception from
     * one provider skips the rest and yields no presenter. Whether two presenters share a
     * dependency depends on the provider.
     */
    @Override
    public ForgetPWPresenter get() {
        return new ForgetPWPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static alternative to the constructor with the same arguments.
     */
    public static ForgetPWPresenterFactory create(Provider<ResetPasswordContract.Model> model,
            Provider<ResetPasswordContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ForgetPWPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
