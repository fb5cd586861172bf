/*
 * Builds MineInfoPresenter objects for Dagger, wiring ProfileContract's model and view together
 * with four shared providers. Storing the providers is all the constructor, or create which calls
 * it, does. Each get call resolves the six providers in field order and hands their values to a
 * newly constructed presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ProfileContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MineInfoPresenter on every get(); nothing is cached here.
 */
public final class MineInfoPresenterFactory implements Factory<MineInfoPresenter> {
    /**
     * These are providers, asked only inside get, and they are stored without any null check.
     */
    private final Provider<ProfileContract.Model> model;
    private final Provider<ProfileContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public MineInfoPresenterFactory(Provider<ProfileContract.Model> model, Provider<ProfileContract.View> rootView,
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
     * Left-to-right evaluation asks model first; if any provider throws, the remaining providers
     * and the presenter constructor are skipped.
     */
    @Override
    public MineInfoPresenter get() {
        return new MineInfoPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static method that passes its six providers unchanged to the constructor.
     */
    public static MineInfoPresenterFactory create(Provider<ProfileContract.Model> model,
            Provider<ProfileContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new MineInfoPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
