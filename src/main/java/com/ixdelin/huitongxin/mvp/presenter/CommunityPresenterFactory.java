/*
 * Supplies CommunityPresenter instances from six Provider handles. The constructor or create
 * stores the handles, and each get() reads every handle once and passes the results to the
 * presenter constructor in order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CommunityContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CommunityPresenter on every get(); nothing is cached here.
 */
public final class CommunityPresenterFactory implements Factory<CommunityPresenter> {
    /**
     * Model and view are typed by CommunityContract and occupy the presenter's first two
     * constructor slots.
     */
    private final Provider<CommunityContract.Model> model;
    private final Provider<CommunityContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Keeps the providers as passed, unchecked. Any null provider surfaces as a
     * NullPointerException when get() runs.
     */
    public CommunityPresenterFactory(Provider<CommunityContract.Model> model, Provider<CommunityContract.View> rootView,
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
     * Arguments are fetched left to right, model first and appManager last. If a provider throws,
     * later ones are not consulted and nothing is returned. Instance sharing across presenters
     * depends on each provider.
     */
    @Override
    public CommunityPresenter get() {
        return new CommunityPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static equivalent of the constructor with the same argument order.
     */
    public static CommunityPresenterFactory create(Provider<CommunityContract.Model> model,
            Provider<CommunityContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new CommunityPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
