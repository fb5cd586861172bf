/*
 * Supplies ChangePassWordPresenter instances from six Provider handles. The handles are stored by
 * the constructor or create, then read once each on every get() and passed to the presenter
 * constructor in its parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.RegisterContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ChangePassWordPresenter on every get(); nothing is cached here.
 */
public final class ChangePassWordPresenterFactory implements Factory<ChangePassWordPresenter> {
    /**
     * Model and view are typed by RegisterContract and become the presenter's first two
     * constructor arguments.
     */
    private final Provider<RegisterContract.Model> model;
    private final Provider<RegisterContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Stores the providers untouched. Nothing is resolved or null-checked until get() is called.
     */
    public ChangePassWordPresenterFactory(Provider<RegisterContract.Model> model, Provider<RegisterContract.View> rootView,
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
     * Arguments are evaluated left to right, so model resolves first and appManager last. If one
     * provider throws, the remaining providers are not called and no presenter is produced.
     */
    @Override
    public ChangePassWordPresenter get() {
        return new ChangePassWordPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static route to the same construction as the public constructor, with identical argument
     * order.
     */
    public static ChangePassWordPresenterFactory create(Provider<RegisterContract.Model> model,
            Provider<RegisterContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ChangePassWordPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
