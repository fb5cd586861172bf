/*
 * Creates SelectContractsPresenter objects from SelectContract's model and view together with four
 * app-wide services. The six providers are fixed when the factory is built. Each call to get()
 * pulls one value from every provider and passes them to the presenter's constructor in
 * declaration order. No state is kept between calls, so each get() makes a new presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.SelectContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectContractsPresenterFactory implements dagger.internal.Factory<SelectContractsPresenter> {
    /**
     * Model and view providers are typed by SelectContract. Changing either type means updating
     * the fields, both constructors' parameters and create().
     */
    private final Provider<SelectContract.Model> model;

    private final Provider<SelectContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * Providers are kept without validation. Errors from a null or failing provider appear only
     * when get() runs.
     */
    public SelectContractsPresenterFactory(Provider<SelectContract.Model> model,
                                           Provider<SelectContract.View> rootView,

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
    public SelectContractsPresenter get() {
        // The order of these six arguments must match SelectContractsPresenter's constructor,
        // since the four service types are distinct from the contract types.
        SelectContractsPresenter selectContractsPresenter =
                new SelectContractsPresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return selectContractsPresenter;
    }

    /**
     * Has the same effect as the constructor. It exposes only the Factory interface.
     */
    public static dagger.internal.Factory<SelectContractsPresenter>
    create(Provider<SelectContract.Model> model,
           Provider<SelectContract.View> rootView,

           Provider<RxErrorHandler> errorHandler,
           Provider<Application> application,
           Provider<ImageLoader> imageLoader,
           Provider<AppManager> appManager) {

        return new SelectContractsPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }

}
