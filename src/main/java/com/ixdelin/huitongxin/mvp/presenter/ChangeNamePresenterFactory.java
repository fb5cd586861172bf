/*
 * Supplies ChangeNamePresenter instances from six Provider handles. The constructor or create
 * stores the handles, and each get() reads every handle once and forwards the values to the
 * presenter constructor in matching order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ChangeNamePresenter on every get(); nothing is cached here.
 */
public final class ChangeNamePresenterFactory implements Factory<ChangeNamePresenter> {
    /**
     * Model and view are typed by ModifyPasswordContract, and they fill the first two
     * ChangeNamePresenter constructor parameters.
     */
    private final Provider<ModifyPasswordContract.Model> model;
    private final Provider<ModifyPasswordContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Keeps the six providers as given, with no null check. A null provider causes a
     * NullPointerException at get() time, not here.
     */
    public ChangeNamePresenterFactory(Provider<ModifyPasswordContract.Model> model, Provider<ModifyPasswordContract.View> rootView,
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
     * Arguments resolve left to right, from model to appManager. An exception from any provider
     * stops the build before the later providers are asked. Whether presenters share a dependency
     * depends on what each provider returns.
     */
    @Override
    public ChangeNamePresenter get() {
        return new ChangeNamePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method equivalent to calling the constructor directly.
     */
    public static ChangeNamePresenterFactory create(Provider<ModifyPasswordContract.Model> model,
            Provider<ModifyPasswordContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ChangeNamePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
