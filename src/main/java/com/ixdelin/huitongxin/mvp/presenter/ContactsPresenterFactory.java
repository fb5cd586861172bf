/*
 * Supplies ContactsPresenter instances from six Provider handles. The constructor or create stores
 * them, and each get() reads all six once and forwards the values to the presenter constructor in
 * its parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ContactsListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ContactsPresenter on every get(); nothing is cached here.
 */
public final class ContactsPresenterFactory implements Factory<ContactsPresenter> {
    /**
     * Model and view are typed by ContactsListContract and become the first two ContactsPresenter
     * constructor arguments.
     */
    private final Provider<ContactsListContract.Model> model;
    private final Provider<ContactsListContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Stores the six providers without resolving them. A null provider is only detected, as a
     * NullPointerException, during get().
     */
    public ContactsPresenterFactory(Provider<ContactsListContract.Model> model, Provider<ContactsListContract.View> rootView,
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
     * Java evaluates these arguments left to right, model through appManager. An exception from
     * one provider skips the rest and returns no presenter. Whether dependencies are shared
     * depends on the providers themselves.
     */
    @Override
    public ContactsPresenter get() {
        return new ContactsPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method doing the same as the constructor.
     */
    public static ContactsPresenterFactory create(Provider<ContactsListContract.Model> model,
            Provider<ContactsListContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new ContactsPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
