/*
 * Produces SearchContractsPresenter objects wired with SearchContract's model and view and the
 * error handler, application, image loader and app manager. Construction records the six providers
 * unchanged. Every get() resolves each provider once and calls the presenter's six-argument
 * constructor. Presenters are not cached here, so repeated calls give separate objects.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.SearchContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchContractsPresenterFactory implements dagger.internal.Factory<SearchContractsPresenter> {
    /**
     * All six providers are final. Once the factory exists, the source of each dependency cannot
     * change.
     */
    private final Provider<SearchContract.Model> model;

    private final Provider<SearchContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * Arguments are stored as passed, with no null check. A null provider fails at the first
     * get().
     */
    public SearchContractsPresenterFactory(Provider<SearchContract.Model> model,
                                           Provider<SearchContract.View> rootView,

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
    public SearchContractsPresenter get() {
        // Java evaluates these arguments left to right, so the model provider is queried first and
        // the app manager provider last. If an earlier provider throws, the later ones are never
        // called.
        SearchContractsPresenter searchContractsPresenter =
                new SearchContractsPresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return searchContractsPresenter;
    }

    /**
     * Returns a factory exactly as the constructor would, typed as the Factory interface.
     */
    public static dagger.internal.Factory<SearchContractsPresenter>
    create(Provider<SearchContract.Model> model,
              Provider<SearchContract.View> rootView,

              Provider<RxErrorHandler> errorHandler,
              Provider<Application> application,
              Provider<ImageLoader> imageLoader,
              Provider<AppManager> appManager) {

        return new SearchContractsPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }

}
