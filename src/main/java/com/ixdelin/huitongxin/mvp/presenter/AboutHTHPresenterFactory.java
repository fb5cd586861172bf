/*
 * Builds AboutHTHPresenter instances for Dagger. The six providers given to the constructor or to
 * create are stored, and every get call goes through createPresenter, which takes one value from
 * each provider and passes them in the presenter's parameter order. The factory keeps no other
 * state, so each call constructs a new presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.BaseContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the raw Factory type, so get returns Object; create hands the same object back typed
 * as Factory<AboutHTHPresenter>.
 */
public final class AboutHTHPresenterFactory implements Factory {
    private final Provider<BaseContract.Model> modelProvider;

    private final Provider<BaseContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AboutHTHPresenterFactory(Provider<BaseContract.Model> modelProvider, Provider<BaseContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;

        this.viewProvider = viewProvider;

        this.errorHandlerProvider = errorHandlerProvider;

        this.applicationProvider = applicationProvider;

        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Does the same as calling the constructor. No provider is read until get or createPresenter
     * runs.
     */
    public static Factory<AboutHTHPresenter> create(Provider<BaseContract.Model> modelProvider, Provider<BaseContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AboutHTHPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Reads every provider once per call, in this order: model, view, error handler, application,
     * image loader, app manager. This matches the presenter's constructor.
     */
    public AboutHTHPresenter createPresenter() {
        return new AboutHTHPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }
}
