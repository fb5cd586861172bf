/*
 * Builds ImageViewPagerPresenter objects for Dagger, using ShareContract's model and view
 * providers and four shared providers. The factory resolves nothing on its own: the constructor,
 * or create which calls it, records the six providers. Each get asks every provider once and hands
 * the six results to the presenter constructor, so each call yields a newly constructed presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ShareContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ImageViewPagerPresenter on every get(); nothing is cached here.
 */
public final class ImageViewPagerPresenterFactory implements Factory<ImageViewPagerPresenter> {
    /**
     * Stored as providers so resolution waits for get; no null check is made on any of them.
     */
    private final Provider<ShareContract.Model> model;
    private final Provider<ShareContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public ImageViewPagerPresenterFactory(Provider<ShareContract.Model> model, Provider<ShareContract.View> rootView,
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
     * Argument order here must match the presenter constructor's parameters; Java resolves them
     * left to right, and a throwing provider stops the rest.
     */
    @Override
    public ImageViewPagerPresenter get() {
        return new ImageViewPagerPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static equivalent of the constructor, forwarding all six providers as given.
     */
    public static ImageViewPagerPresenterFactory create(Provider<ShareContract.Model> model,
            Provider<ShareContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ImageViewPagerPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
