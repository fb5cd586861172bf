/*
 * Supplies VideoDetailPresenter instances for dependency injection by holding one Provider per
 * presenter constructor argument and resolving all six whenever get() runs. The constructor and
 * create() store the providers unchecked, so a null provider surfaces only later, as a failure
 * inside get().
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new VideoDetailPresenter on every get(); nothing is cached here.
 */
public final class VideoDetailPresenterFactory implements Factory<VideoDetailPresenter> {
    /**
     * Each provider is queried again on every get(); whether it hands back a shared or a fresh
     * object depends on its own binding.
     */
    private final Provider<VideoDetailContract.Model> model;
    private final Provider<VideoDetailContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public VideoDetailPresenterFactory(Provider<VideoDetailContract.Model> model, Provider<VideoDetailContract.View> rootView,
            Provider<RxErrorHandler> errorHandler, Provider<Application> application,
            Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public VideoDetailPresenter get() {
        // Providers are resolved left to right in the presenter constructor's parameter order, and
        // if any of them throws, no presenter is built.
        return new VideoDetailPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static VideoDetailPresenterFactory create(Provider<VideoDetailContract.Model> model,
            Provider<VideoDetailContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new VideoDetailPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
