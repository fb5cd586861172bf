/*
 * Supplies GroupChatManagePresenter instances from six Provider handles. The constructor or create
 * stores the handles, then each get() reads every handle once and passes the values to the
 * presenter constructor in its parameter order.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new GroupChatManagePresenter on every get(); nothing is cached here.
 */
public final class GroupChatManagePresenterFactory implements Factory<GroupChatManagePresenter> {
    /**
     * Model and view are typed by GroupChatManageContract and fill the first two
     * GroupChatManagePresenter parameters.
     */
    private final Provider<GroupChatManageContract.Model> model;
    private final Provider<GroupChatManageContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    /**
     * Takes the providers as given and calls none of them. A null provider surfaces as a
     * NullPointerException only when get() runs.
     */
    public GroupChatManagePresenterFactory(Provider<GroupChatManageContract.Model> model, Provider<GroupChatManageContract.View> rootView,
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
     * Arguments are resolved left to right, starting with model and ending with appManager. If any
     * provider throws, later providers are skipped and no presenter is created. Sharing is decided
     * by each provider.
     */
    @Override
    public GroupChatManagePresenter get() {
        return new GroupChatManagePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Static factory method equivalent to the constructor, with identical parameter order.
     */
    public static GroupChatManagePresenterFactory create(Provider<GroupChatManageContract.Model> model,
            Provider<GroupChatManageContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new GroupChatManagePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
