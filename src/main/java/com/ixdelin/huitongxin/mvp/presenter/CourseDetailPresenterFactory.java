/*
 * Supplies CourseDetailPresenter instances from six Provider handles. The constructor or create
 * stores them, and each get() reads every handle once and forwards the values to the presenter
 * constructor in its parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CourseDetailPresenter on every get(); nothing is cached here.
 */
public final class CourseDetailPresenterFactory implements Factory<CourseDetailPresenter> {
    /**
     * Model and view are typed by CourseDetailContract and fill the presenter's first two
     * constructor slots.
     */
    private final Provider<CourseDetailContract.Model> model;
    private final Provider<CourseDetailContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Stores all six providers untouched. Resolution, and any NullPointerException from a null
     * provider, happens only in get().
     */
    public CourseDetailPresenterFactory(Provider<CourseDetailContract.Model> model, Provider<CourseDetailContract.View> rootView,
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
     * Arguments are fetched left to right, from model to appManager. If a provider throws, later
     * providers are not called and nothing is returned. Instance sharing is decided by the
     * providers, not here.
     */
    @Override
    public CourseDetailPresenter get() {
        return new CourseDetailPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method equivalent to the constructor, with matching parameter order.
     */
    public static CourseDetailPresenterFactory create(Provider<CourseDetailContract.Model> model,
            Provider<CourseDetailContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new CourseDetailPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
