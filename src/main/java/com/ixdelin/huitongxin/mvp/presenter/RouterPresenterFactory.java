/*
 * Builds RouterPresenter instances from ScanContract's model and view and four shared services.
 * The six providers are stored at construction. Each get() call reads all of them once and
 * constructs a fresh presenter with the results.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ScanContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RouterPresenterFactory implements dagger.internal.Factory<RouterPresenter> {
    /**
     * Model and view types come from ScanContract, so this factory supplies a presenter bound to
     * that contract's View and Model.
     */
    private final Provider<ScanContract.Model> model;

    private final Provider<ScanContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * The providers are stored unchecked. A null one only causes a NullPointerException when get()
     * runs.
     */
    public RouterPresenterFactory(
            Provider<ScanContract.Model> model,
            Provider<ScanContract.View> rootView,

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
    public RouterPresenter get() {
        // Providers are queried in field order: model, view, error handler, application, image
        // loader, app manager. The constructor must take them in that order.
        RouterPresenter routerPresenter =
                new RouterPresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return routerPresenter;
    }

    /**
     * Static equivalent of the constructor, returning the Factory interface.
     */
    public static dagger.internal.Factory<RouterPresenter>
    create(Provider<ScanContract.Model> model,
           Provider<ScanContract.View> rootView,

           Provider<RxErrorHandler> errorHandler,
           Provider<Application> application,
           Provider<ImageLoader> imageLoader,
           Provider<AppManager> appManager) {

        return new RouterPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }
}
