/*
 * Supplies MineSettingPresenter objects to Dagger by pairing TextContract's model and view
 * providers with four shared providers. Creating the factory, directly or via create, resolves
 * nothing. Each get resolves all six providers once, in field order, and builds a new presenter
 * from the results.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MineSettingPresenter on every get(); nothing is cached here.
 */
public final class MineSettingPresenterFactory implements Factory<MineSettingPresenter> {
    /**
     * Providers are kept instead of their values and none is null-checked, so a missing one
     * surfaces as a NullPointerException in get.
     */
    private final Provider<TextContract.Model> model;
    private final Provider<TextContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public MineSettingPresenterFactory(Provider<TextContract.Model> model, Provider<TextContract.View> rootView,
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
     * The arguments are evaluated left to right; if one provider throws, the following ones and
     * the presenter constructor are never reached.
     */
    @Override
    public MineSettingPresenter get() {
        return new MineSettingPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static equivalent of the constructor with identical parameters.
     */
    public static MineSettingPresenterFactory create(Provider<TextContract.Model> model,
            Provider<TextContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new MineSettingPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
