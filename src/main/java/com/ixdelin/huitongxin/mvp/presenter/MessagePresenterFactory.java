/*
 * Each get call creates a fresh MessagePresenter after asking all six stored providers for their
 * current values. The constructor and create only record the providers, so nothing is resolved
 * before get. The Dagger Factory type is named by its full package path here instead of through an
 * import.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.NoticeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MessagePresenter from NoticeContract's model and view plus four shared dependencies.
 */
public final class MessagePresenterFactory implements dagger.internal.Factory<MessagePresenter> {
    /**
     * Fields keep providers, not values, with no null check; a null one fails only when get calls
     * it.
     */
    private final Provider<NoticeContract.Model> model;
    private final Provider<NoticeContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public MessagePresenterFactory(Provider<NoticeContract.Model> model, Provider<NoticeContract.View> rootView,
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
     * Arguments are resolved left to right from model to appManager; a throwing provider ends the
     * call before the presenter constructor runs.
     */
    @Override
    public MessagePresenter get() {
        return new MessagePresenter(model.get(), rootView.get(), errorHandler.get(),
                application.get(), imageLoader.get(), appManager.get());
    }

    /**
     * Unlike the constructor, this returns the Factory interface type, so callers holding the
     * result see only get and not the concrete class.
     */
    public static dagger.internal.Factory<MessagePresenter> create(Provider<NoticeContract.Model> model, Provider<NoticeContract.View> rootView,
                                                              Provider<RxErrorHandler> errorHandler, Provider<Application> application,
                                                              Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        return new MessagePresenterFactory(model, rootView, errorHandler, application, imageLoader, appManager);
    }
}
