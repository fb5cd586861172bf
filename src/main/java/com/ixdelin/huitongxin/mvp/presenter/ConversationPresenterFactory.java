/*
 * Supplies ConversationPresenter instances from six Provider handles. The constructor or create
 * stores the handles, and every get() reads each handle once and builds a new presenter from the
 * results, with no caching. Unlike the sibling factories, create here returns the Factory
 * interface type rather than the concrete class.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.ConversationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ConversationPresenter from ConversationContract's model and view plus four shared dependencies.
 */
public final class ConversationPresenterFactory implements dagger.internal.Factory<ConversationPresenter> {
    /**
     * Model and view are typed by ConversationContract and fill the presenter's first two
     * constructor parameters.
     */
    private final Provider<ConversationContract.Model> model;
    private final Provider<ConversationContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Keeps the providers as given, unresolved and unchecked. A null provider throws a
     * NullPointerException only when get() runs.
     */
    public ConversationPresenterFactory(Provider<ConversationContract.Model> model, Provider<ConversationContract.View> rootView,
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
     * Arguments are evaluated left to right, from model to appManager. If one provider throws, the
     * later ones are skipped and no presenter is returned.
     */
    @Override
    public ConversationPresenter get() {
        return new ConversationPresenter(model.get(), rootView.get(), errorHandler.get(),
                application.get(), imageLoader.get(), appManager.get());
    }

    /**
     * Declared to return dagger.internal.Factory, so callers must cast to reach the concrete
     * ConversationPresenterFactory.
     */
    public static dagger.internal.Factory<ConversationPresenter> create(Provider<ConversationContract.Model> model, Provider<ConversationContract.View> rootView,
                                                              Provider<RxErrorHandler> errorHandler, Provider<Application> application,
                                                              Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        return new ConversationPresenterFactory(model, rootView, errorHandler, application, imageLoader, appManager);
    }
}
