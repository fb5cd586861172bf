/*
 * Supplies ContactsSearchPresenter instances from six Provider handles. The handles are stored by
 * the constructor or create, and each get() reads every handle once and passes the values to the
 * presenter constructor in parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.RecyclerContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ContactsSearchPresenter on every get(); nothing is cached here.
 */
public final class ContactsSearchPresenterFactory implements Factory<ContactsSearchPresenter> {
    /**
     * Model and view are typed by RecyclerContract and fill the first two ContactsSearchPresenter
     * parameters.
     */
    private final Provider<RecyclerContract.Model> model;
    private final Provider<RecyclerContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Takes the providers as given and calls none of them. Null checks effectively happen only in
     * get(), as a NullPointerException.
     */
    public ContactsSearchPresenterFactory(Provider<RecyclerContract.Model> model, Provider<RecyclerContract.View> rootView,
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
     * Arguments resolve left to right, starting with model and ending with appManager. If any
     * provider throws, later providers are not called and no presenter is created.
     */
    @Override
    public ContactsSearchPresenter get() {
        return new ContactsSearchPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static alternative to the constructor, with the same argument list.
     */
    public static ContactsSearchPresenterFactory create(Provider<RecyclerContract.Model> model,
            Provider<RecyclerContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ContactsSearchPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
