/*
 * Hands GroupListPresenter objects to Dagger, which resolves each of the six stored providers at
 * build time. The constructor and the static create method only keep those providers; values come
 * out of them only when get runs. The first two providers come from GroupListContract and the
 * other four are shared types.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.GroupListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new GroupListPresenter on every get(); nothing is cached here.
 */
public final class GroupListPresenterFactory implements Factory<GroupListPresenter> {
    /**
     * The factory keeps providers rather than values, and none is null-checked, so a null provider
     * only shows up as a NullPointerException inside get.
     */
    private final Provider<GroupListContract.Model> model;
    private final Provider<GroupListContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public GroupListPresenterFactory(Provider<GroupListContract.Model> model, Provider<GroupListContract.View> rootView,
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
     * Java evaluates the arguments left to right, so the providers are asked in field order; if
     * one throws, the later ones are skipped and no presenter is built.
     */
    @Override
    public GroupListPresenter get() {
        return new GroupListPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static shortcut for the constructor, taking the providers in the same order.
     */
    public static GroupListPresenterFactory create(Provider<GroupListContract.Model> model,
            Provider<GroupListContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new GroupListPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
