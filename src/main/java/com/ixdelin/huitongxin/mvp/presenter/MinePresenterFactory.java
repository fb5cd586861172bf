/*
 * Produces MinePresenter objects for Dagger from FeedbackContract's model and view providers and
 * four shared providers. The constructor and create store references only; all resolution happens
 * in get. There every provider is called once per request and the values are passed positionally
 * to the presenter constructor.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.FeedbackContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MinePresenter on every get(); nothing is cached here.
 */
public final class MinePresenterFactory implements Factory<MinePresenter> {
    /**
     * Holding providers lets each get call obtain values afresh; a null provider is accepted here
     * and fails only in get.
     */
    private final Provider<FeedbackContract.Model> model;
    private final Provider<FeedbackContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public MinePresenterFactory(Provider<FeedbackContract.Model> model, Provider<FeedbackContract.View> rootView,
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
     * Java evaluates the arguments left to right, so a throwing provider prevents the later ones
     * from running and no presenter is made.
     */
    @Override
    public MinePresenter get() {
        return new MinePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static shortcut for the constructor with the same argument order.
     */
    public static MinePresenterFactory create(Provider<FeedbackContract.Model> model,
            Provider<FeedbackContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new MinePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
