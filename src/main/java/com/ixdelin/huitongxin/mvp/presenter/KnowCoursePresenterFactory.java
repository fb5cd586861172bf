/*
 * Turns six providers into KnowCoursePresenter objects for Dagger: two typed by CourseContract for
 * the model and view, and four shared ones. The constructor and create store the providers without
 * resolving them. Each get call resolves all six in field order and constructs a fresh presenter
 * from the results.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CourseContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new KnowCoursePresenter on every get(); nothing is cached here.
 */
public final class KnowCoursePresenterFactory implements Factory<KnowCoursePresenter> {
    /**
     * Holding providers means each get call asks them anew; a null provider passed here only fails
     * inside get.
     */
    private final Provider<CourseContract.Model> model;
    private final Provider<CourseContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public KnowCoursePresenterFactory(Provider<CourseContract.Model> model, Provider<CourseContract.View> rootView,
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
     * Evaluated left to right, from model to appManager; if any provider throws, the ones after it
     * are not called and the presenter is never constructed.
     */
    @Override
    public KnowCoursePresenter get() {
        return new KnowCoursePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static shortcut that simply calls the constructor with the same arguments.
     */
    public static KnowCoursePresenterFactory create(Provider<CourseContract.Model> model,
            Provider<CourseContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new KnowCoursePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
