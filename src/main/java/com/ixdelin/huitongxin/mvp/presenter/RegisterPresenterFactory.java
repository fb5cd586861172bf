/*
 * Creates RegisterPresenter objects from PasswordContract's model and view plus the error handler,
 * application, image loader and app manager. The constructor captures six providers. Each get()
 * resolves them and passes all six values to the presenter constructor. Nothing is retained
 * between calls.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.PasswordContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements dagger.internal.Factory<RegisterPresenter> {
    /**
     * Model and view are typed by PasswordContract rather than a register-specific contract. Edits
     * to PasswordContract's interfaces change what this factory accepts.
     */
    private final Provider<PasswordContract.Model> model;

    private final Provider<PasswordContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public RegisterPresenterFactory(
            Provider<PasswordContract.Model> model,
            Provider<PasswordContract.View> rootView,

            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public RegisterPresenter get() {
        // The six values are obtained left to right in declaration order. This sequence must match
        // RegisterPresenter's constructor parameters.
        RegisterPresenter registerPresenter =
                new RegisterPresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return registerPresenter;
    }

    /**
     * Same as calling the constructor, but typed as the Factory interface.
     */
    public static dagger.internal.Factory<RegisterPresenter>
    create(Provider<PasswordContract.Model> model,
           Provider<PasswordContract.View> rootView,

           Provider<RxErrorHandler> errorHandler,
           Provider<Application> application,
           Provider<ImageLoader> imageLoader,
           Provider<AppManager> appManager) {

        return new RegisterPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }
}
