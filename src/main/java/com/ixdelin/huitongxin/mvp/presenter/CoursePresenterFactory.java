/*
 * Supplies CoursePresenter instances from six Provider handles. The constructor or create keeps
 * the handles, and each get() reads all six once and hands them to the presenter constructor in
 * parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CategoryContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CoursePresenter on every get(); nothing is cached here.
 */
public final class CoursePresenterFactory implements Factory<CoursePresenter> {
    /**
     * Model and view are typed by CategoryContract and fill the CoursePresenter's first two
     * parameters.
     */
    private final Provider<CategoryContract.Model> model;
    private final Provider<CategoryContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Keeps the providers without invoking or checking them. A null provider fails only once get()
     * runs.
     */
    public CoursePresenterFactory(Provider<CategoryContract.Model> model, Provider<CategoryContract.View> rootView,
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
     * Java evaluates the arguments left to right, so model is resolved first and appManager last.
     * A throwing provider aborts the build, and the later providers are skipped.
     */
    @Override
    public CoursePresenter get() {
        return new CoursePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static equivalent of the constructor, taking the same argument order.
     */
    public static CoursePresenterFactory create(Provider<CategoryContract.Model> model,
            Provider<CategoryContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new CoursePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
