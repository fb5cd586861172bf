/*
 * Creates MyActivePresenter objects for Dagger using GroupContract's model and view providers plus
 * four shared providers. The constructor, also reached through create, only stores the six
 * references. Each get call resolves them once in field order and passes the values to a newly
 * constructed presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.GroupContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MyActivePresenter on every get(); nothing is cached here.
 */
public final class MyActivePresenterFactory implements Factory<MyActivePresenter> {
    /**
     * These fields hold providers to be asked in get; passing null here is not rejected and only
     * fails there.
     */
    private final Provider<GroupContract.Model> model;
    private final Provider<GroupContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public MyActivePresenterFactory(Provider<GroupContract.Model> model, Provider<GroupContract.View> rootView,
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
     * Providers are called model first, appManager last; an exception from one skips the rest and
     * no presenter is created.
     */
    @Override
    public MyActivePresenter get() {
        return new MyActivePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static method that simply forwards the six providers to the constructor.
     */
    public static MyActivePresenterFactory create(Provider<GroupContract.Model> model,
            Provider<GroupContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new MyActivePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
