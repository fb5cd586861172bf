/*
 * Builds HomePresenter instances for Dagger from a HomeHeadContract model and view plus four
 * shared helpers. The providers are stored at construction, and get delegates to createPresenter,
 * which pulls one value from each provider and passes them straight to the HomePresenter
 * constructor. No state is kept beyond the providers, so each call yields a new presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Factory type makes get return Object; create exposes the instance as
 * Factory<HomePresenter>.
 */
public final class HomePresenterFactory implements Factory {
    private final Provider<HomeHeadContract.Model> modelProvider;

    private final Provider<HomeHeadContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public HomePresenterFactory(Provider<HomeHeadContract.Model> modelProvider, Provider<HomeHeadContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;

        this.viewProvider = viewProvider;

        this.errorHandlerProvider = errorHandlerProvider;

        this.applicationProvider = applicationProvider;

        this.imageLoaderProvider = imageLoaderProvider;

        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Static shortcut for the constructor. Providers are only read later, when get or
     * createPresenter is called.
     */
    public static Factory<HomePresenter> create(Provider<HomeHeadContract.Model> modelProvider, Provider<HomeHeadContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new HomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each call reads all six providers once, in the presenter's parameter order.
     */
    public HomePresenter createPresenter() {
        return new HomePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }
}
