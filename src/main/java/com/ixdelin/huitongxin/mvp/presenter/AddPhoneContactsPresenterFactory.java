/*
 * Produces AddPhoneContactsPresenter for Dagger from Providers of the PhoneContactsContract model
 * and view, the RxErrorHandler, the Application, the ImageLoader and the AppManager. Storing the
 * Providers defers every lookup until get(), which pulls one value from each, in the order the
 * fields are declared, and passes them to the presenter's constructor in that order. create does
 * the same job as the constructor as a static method.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AddPhoneContactsPresenter on every get(); nothing is cached here.
 */
public final class AddPhoneContactsPresenterFactory implements Factory<AddPhoneContactsPresenter> {
    /**
     * Holding Providers rather than values means the model and view objects a presenter gets
     * follow the scope of their bindings.
     */
    private final Provider<PhoneContactsContract.Model> model;
    private final Provider<PhoneContactsContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public AddPhoneContactsPresenterFactory(Provider<PhoneContactsContract.Model> model, Provider<PhoneContactsContract.View> rootView,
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
     * Each Provider is asked once here; a throw from any of them means no presenter is returned.
     */
    @Override
    public AddPhoneContactsPresenter get() {
        return new AddPhoneContactsPresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    public static AddPhoneContactsPresenterFactory create(Provider<PhoneContactsContract.Model> model,
            Provider<PhoneContactsContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new AddPhoneContactsPresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
