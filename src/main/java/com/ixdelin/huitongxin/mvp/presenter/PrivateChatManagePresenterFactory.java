/*
 * Creates PrivateChatManagePresenter instances whose model and view types come from InfoContract,
 * together with the error handler, application, image loader and app manager. The constructor only
 * stores the six providers. Each get() reads every provider once and hands the values to the
 * presenter's six-argument constructor. Each get() therefore yields a separate presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.InfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivateChatManagePresenterFactory implements dagger.internal.Factory<PrivateChatManagePresenter> {
    /**
     * The model and view providers are typed by InfoContract, not by a contract named after this
     * presenter. Any change to InfoContract's Model or View affects what this factory can supply.
     */
    private final Provider<InfoContract.Model> model;

    private final Provider<InfoContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public PrivateChatManagePresenterFactory(
            Provider<InfoContract.Model> model,
            Provider<InfoContract.View> rootView,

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
    public PrivateChatManagePresenter get() {
        // Each provider is asked for a value on every call. Whether that value is shared or fresh
        // depends on how the provider is bound, not on this factory.
        PrivateChatManagePresenter privateChatManagePresenter =
                new PrivateChatManagePresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return privateChatManagePresenter;
    }

    /**
     * A static shortcut equal to calling the constructor. It exposes only the Factory interface to
     * the caller.
     */
    public static dagger.internal.Factory<PrivateChatManagePresenter>
    create(
            Provider<InfoContract.Model> model,
            Provider<InfoContract.View> rootView,

            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {

        return new PrivateChatManagePresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }

}
