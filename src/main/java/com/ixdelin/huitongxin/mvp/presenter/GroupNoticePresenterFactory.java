/*
 * Hands GroupNoticePresenter objects to Dagger from six stored providers, namely
 * GroupNoticeContract's model and view plus four shared types. Storing happens in the constructor,
 * which create merely calls. Resolution is deferred to get, where every provider is asked once per
 * call and the results go straight into the presenter constructor.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.GroupNoticeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new GroupNoticePresenter on every get(); nothing is cached here.
 */
public final class GroupNoticePresenterFactory implements Factory<GroupNoticePresenter> {
    /**
     * These fields hold providers, not resolved objects, so two get calls may or may not share
     * instances depending on what each provider returns; no field is null-checked.
     */
    private final Provider<GroupNoticeContract.Model> model;
    private final Provider<GroupNoticeContract.View> rootView;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public GroupNoticePresenterFactory(Provider<GroupNoticeContract.Model> model, Provider<GroupNoticeContract.View> rootView,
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
     * Arguments are positional and evaluated left to right; an exception from any provider stops
     * the call before the presenter exists.
     */
    @Override
    public GroupNoticePresenter get() {
        return new GroupNoticePresenter(model.get(), rootView.get(), errorHandler.get(), application.get(),
                imageLoader.get(), appManager.get());
    }

    /**
     * Equivalent to calling the constructor directly with the same arguments.
     */
    public static GroupNoticePresenterFactory create(Provider<GroupNoticeContract.Model> model,
            Provider<GroupNoticeContract.View> rootView, Provider<RxErrorHandler> errorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new GroupNoticePresenterFactory(model, rootView, errorHandler, application, imageLoader,
                appManager);
    }
}
