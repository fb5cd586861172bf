/*
 * Supplies ContractsApplyPresenter instances from six Provider handles. The constructor or create
 * stores the handles, then each get() reads all six once and hands them to the presenter
 * constructor in its parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ContractsApplyPresenter on every get(); nothing is cached here.
 */
public final class ContractsApplyPresenterFactory implements Factory<ContractsApplyPresenter> {
    /**
     * Model and view are typed by ContractsApplyContract and fill the presenter's first two
     * constructor parameters.
     */
    private final Provider<ContractsApplyContract.Model> model;
    private final Provider<ContractsApplyContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Stores each provider without invoking or null-checking it. A null provider only fails once
     * get() calls it.
     */
    public ContractsApplyPresenterFactory(Provider<ContractsApplyContract.Model> model, Provider<ContractsApplyContract.View> rootView,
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
     * Java evaluates the arguments left to right, so model is resolved first and appManager last.
     * A throwing provider stops the build before later providers run. Sharing of instances between
     * presenters depends on each provider.
     */
    @Override
    public ContractsApplyPresenter get() {
        return new ContractsApplyPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method equivalent to the constructor, with parameters in the same order.
     */
    public static ContractsApplyPresenterFactory create(Provider<ContractsApplyContract.Model> model,
            Provider<ContractsApplyContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ContractsApplyPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
