/*
 * Creates HotActivePresenter objects for Dagger out of ActiveContract's model and view providers
 * and four shared providers. The constructor, reached directly or through create, only stores the
 * providers. Each get call then resolves all six in field order and passes the values to the
 * presenter constructor, yielding a fresh presenter per call.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ActiveContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HotActivePresenter on every get(); nothing is cached here.
 */
public final class HotActivePresenterFactory implements Factory<HotActivePresenter> {
    /**
     * Providers rather than values are held, so each get call asks them again; none of the six is
     * checked for null.
     */
    private final Provider<ActiveContract.Model> model;
    private final Provider<ActiveContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public HotActivePresenterFactory(Provider<ActiveContract.Model> model, Provider<ActiveContract.View> rootView,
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
     * Left-to-right argument evaluation means model is asked first and appManager last; a provider
     * that throws ends the call with no presenter built.
     */
    @Override
    public HotActivePresenter get() {
        return new HotActivePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method that forwards its six providers unchanged to the constructor.
     */
    public static HotActivePresenterFactory create(Provider<ActiveContract.Model> model,
            Provider<ActiveContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new HotActivePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
