/*
 * Assembles PushListPresenter objects from PushContract's model and view plus four app-wide
 * services. The six providers are fixed at construction. Each get() call reads all six in turn and
 * passes them straight to the presenter constructor. No instance is kept between calls, so
 * repeated get() calls return distinct presenters.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.PushContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushListPresenterFactory implements dagger.internal.Factory<PushListPresenter> {
    /**
     * These provider fields are final and set only by the constructor. None are null-checked
     * there, so a missing provider would surface on the first get() as a NullPointerException.
     */
    private final Provider<PushContract.Model> model;

    private final Provider<PushContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public PushListPresenterFactory(
                                    Provider<PushContract.Model> model,
                                    Provider<PushContract.View> rootView,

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
    public PushListPresenter get() {
        // Argument order here must line up with PushListPresenter's constructor: model, view,
        // error handler, application, image loader, app manager. Java evaluates them, and thus
        // calls the providers, in that same order.
        PushListPresenter pushListPresenter =
                new PushListPresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return pushListPresenter;
    }

    /**
     * Returns a new factory typed as the Factory interface. It has the same effect as the public
     * constructor.
     */
    public static dagger.internal.Factory<PushListPresenter>
    create(
           Provider<PushContract.Model> model,
           Provider<PushContract.View> rootView,

           Provider<RxErrorHandler> errorHandler,
           Provider<Application> application,
           Provider<ImageLoader> imageLoader,
           Provider<AppManager> appManager) {

        return new PushListPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }

}
