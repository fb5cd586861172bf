/*
 * Builds a new WelcomePresenter from six dependency providers. The providers are stored when the
 * factory is built and are read only inside get(), so each call asks every provider again. Their
 * values go to the presenter constructor in a fixed order: model, view, error handler,
 * application, image loader, app manager.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.WelcomeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WelcomePresenter on every get(); nothing is cached here.
 */
public final class WelcomePresenterFactory implements Factory<WelcomePresenter> {
    /**
     * Providers rather than resolved objects, so resolution waits until get(). Whether two calls
     * receive the same instance depends on each provider's own scoping.
     */
    private final Provider<WelcomeContract.Model> model;
    private final Provider<WelcomeContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public WelcomePresenterFactory(Provider<WelcomeContract.Model> model, Provider<WelcomeContract.View> rootView,
            Provider<RxErrorHandler> errorHandler, Provider<Application> application,
            Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public WelcomePresenter get() {
        // Calls each provider once per presenter. If a provider throws, no presenter is built.
        return new WelcomePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Returns a new factory on every call. Factories built from the same providers share nothing
     * but those providers.
     */
    public static WelcomePresenterFactory create(Provider<WelcomeContract.Model> model,
            Provider<WelcomeContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new WelcomePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
