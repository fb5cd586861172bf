/*
 * Supplies PasswordLoginPresenter objects to Dagger, combining LoginContract's model and view
 * providers with four shared providers. The constructor, directly or via create, keeps the
 * providers and resolves nothing. Each get call asks all six once, in field order, and passes
 * their values positionally to a newly constructed presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.LoginContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PasswordLoginPresenter on every get(); nothing is cached here.
 */
public final class PasswordLoginPresenterFactory implements Factory<PasswordLoginPresenter> {
    /**
     * Stored as providers so resolution is deferred to get; a null provider is accepted here and
     * fails only as a NullPointerException there.
     */
    private final Provider<LoginContract.Model> model;
    private final Provider<LoginContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public PasswordLoginPresenterFactory(Provider<LoginContract.Model> model, Provider<LoginContract.View> rootView,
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
     * Java evaluates these arguments left to right, so if any provider throws, those after it are
     * not called and no presenter is returned.
     */
    @Override
    public PasswordLoginPresenter get() {
        return new PasswordLoginPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static shortcut that calls the constructor with the same six providers in the same order.
     */
    public static PasswordLoginPresenterFactory create(Provider<LoginContract.Model> model,
            Provider<LoginContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new PasswordLoginPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
