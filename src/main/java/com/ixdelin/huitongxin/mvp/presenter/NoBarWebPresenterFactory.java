/*
 * Builds NoBarWebPresenter objects for Dagger from FriendContract's model and view providers and
 * four shared providers. The constructor and create record the providers without resolving them.
 * Every get call asks each provider once, in field order, and gives the six values to the
 * presenter constructor.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.FriendContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new NoBarWebPresenter on every get(); nothing is cached here.
 */
public final class NoBarWebPresenterFactory implements Factory<NoBarWebPresenter> {
    /**
     * Providers rather than instances are stored, so values are obtained anew in each get; no null
     * check happens here.
     */
    private final Provider<FriendContract.Model> model;
    private final Provider<FriendContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public NoBarWebPresenterFactory(Provider<FriendContract.Model> model, Provider<FriendContract.View> rootView,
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
     * Left-to-right evaluation means a provider that throws stops the later ones and the presenter
     * constructor from running.
     */
    @Override
    public NoBarWebPresenter get() {
        return new NoBarWebPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static form of the constructor, with the providers in the same order.
     */
    public static NoBarWebPresenterFactory create(Provider<FriendContract.Model> model,
            Provider<FriendContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new NoBarWebPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
