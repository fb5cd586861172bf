/*
 * Supplies KnowledgePresenter objects to Dagger by combining CollectContract's model and view with
 * four shared providers. Construction of the factory, directly or via create, only stores
 * references. The providers are consulted solely in get, once each per call, and their values
 * become the presenter's constructor arguments.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CollectContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new KnowledgePresenter on every get(); nothing is cached here.
 */
public final class KnowledgePresenterFactory implements Factory<KnowledgePresenter> {
    /**
     * Fields keep providers, not instances, and accept null without complaint; the problem would
     * appear only as a NullPointerException in get.
     */
    private final Provider<CollectContract.Model> model;
    private final Provider<CollectContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public KnowledgePresenterFactory(Provider<CollectContract.Model> model, Provider<CollectContract.View> rootView,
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
     * Java evaluates these calls left to right; an exception from an earlier provider means later
     * providers are skipped and no presenter results.
     */
    @Override
    public KnowledgePresenter get() {
        return new KnowledgePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static form of the constructor, taking the providers in the same order.
     */
    public static KnowledgePresenterFactory create(Provider<CollectContract.Model> model,
            Provider<CollectContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new KnowledgePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
