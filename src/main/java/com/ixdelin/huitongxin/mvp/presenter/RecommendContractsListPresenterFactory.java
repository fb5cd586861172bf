/*
 * Produces RecommendContractsListPresenter objects using the model and view declared by
 * CommendContract, along with the error handler, application, image loader and app manager.
 * Construction only captures the six providers. Every get() pulls one value from each provider and
 * calls the presenter's six-parameter constructor. Because nothing is memoized in this class, each
 * get() creates another presenter instance.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CommendContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendContractsListPresenterFactory implements dagger.internal.Factory<RecommendContractsListPresenter> {
    /**
     * Model and view are typed by CommendContract. Swapping in another contract requires changing
     * these fields, both constructors' parameters and create() together.
     */
    private final Provider<CommendContract.Model> model;

    private final Provider<CommendContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * All six providers are kept as given. A null argument is accepted here and only fails later,
     * when get() dereferences it.
     */
    public RecommendContractsListPresenterFactory(Provider<CommendContract.Model> model,
                                                  Provider<CommendContract.View> rootView,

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
    public RecommendContractsListPresenter get() {
        // Values are fetched left to right, in the same order as the fields are declared. The
        // presenter constructor must accept them in exactly this sequence.
        RecommendContractsListPresenter recommendContractsListPresenter =
                new RecommendContractsListPresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return recommendContractsListPresenter;
    }

    /**
     * Static creation path with the same result as the constructor. The return type hides the
     * concrete factory behind the Factory interface.
     */
    public static dagger.internal.Factory<RecommendContractsListPresenter>
    create(Provider<CommendContract.Model> model,
                                             Provider<CommendContract.View> rootView,

                                             Provider<RxErrorHandler> errorHandler,
                                             Provider<Application> application,
                                             Provider<ImageLoader> imageLoader,
                                             Provider<AppManager> appManager) {

        return new RecommendContractsListPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }

}
