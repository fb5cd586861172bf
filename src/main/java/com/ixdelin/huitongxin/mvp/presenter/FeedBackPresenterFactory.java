/*
 * Supplies FeedBackPresenter instances from six Provider handles. The handles are stored by the
 * constructor or create, and each get() reads every handle once and passes the results to the
 * presenter constructor in order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.FeedBackContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FeedBackPresenter on every get(); nothing is cached here.
 */
public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
    /**
     * Model and view are typed by FeedBackContract and become the presenter's first two
     * constructor arguments.
     */
    private final Provider<FeedBackContract.Model> model;
    private final Provider<FeedBackContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Stores the six providers as given. Nothing is resolved or null-checked until get() calls
     * them.
     */
    public FeedBackPresenterFactory(Provider<FeedBackContract.Model> model, Provider<FeedBackContract.View> rootView,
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
     * Arguments resolve left to right, model first and appManager last. If any provider throws,
     * the remaining providers are not called and no presenter is returned. Sharing of instances
     * depends on each provider.
     */
    @Override
    public FeedBackPresenter get() {
        return new FeedBackPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method doing the same work as the constructor.
     */
    public static FeedBackPresenterFactory create(Provider<FeedBackContract.Model> model,
            Provider<FeedBackContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new FeedBackPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
