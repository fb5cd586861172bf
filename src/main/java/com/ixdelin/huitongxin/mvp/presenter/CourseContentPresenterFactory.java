/*
 * Supplies CourseContentPresenter instances from six Provider handles. The handles are stored by
 * the constructor or create, and each get() reads all six once and passes them to the presenter
 * constructor in parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CourseListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CourseContentPresenter on every get(); nothing is cached here.
 */
public final class CourseContentPresenterFactory implements Factory<CourseContentPresenter> {
    /**
     * Model and view are typed by CourseListContract and fill the first two CourseContentPresenter
     * parameters.
     */
    private final Provider<CourseListContract.Model> model;
    private final Provider<CourseListContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Saves the providers without calling them. A null provider shows up as a NullPointerException
     * only inside get().
     */
    public CourseContentPresenterFactory(Provider<CourseListContract.Model> model, Provider<CourseListContract.View> rootView,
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
     * Java resolves the arguments left to right, model first and appManager last. An exception
     * from any provider ends the call before later providers run. Whether dependencies are shared
     * depends on what each provider returns.
     */
    @Override
    public CourseContentPresenter get() {
        return new CourseContentPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static route to the constructor with identical arguments and order.
     */
    public static CourseContentPresenterFactory create(Provider<CourseListContract.Model> model,
            Provider<CourseListContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new CourseContentPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
