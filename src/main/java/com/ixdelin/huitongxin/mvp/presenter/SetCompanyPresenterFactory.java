/*
 * Creates SetCompanyPresenter objects in two steps. It first calls a constructor that takes only
 * CompanyContract's model and view, then assigns the error handler, application, image loader and
 * app manager. The four later assignments go through static helpers on
 * SetCompanyPresenterMembersInjector, which write the presenter's fields directly. The factory
 * holds all six providers, and each get() resolves every one of them exactly once.
 * newSetCompanyPresenter performs only the first step.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.CompanyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetCompanyPresenterFactory implements dagger.internal.Factory<SetCompanyPresenter> {
    /**
     * Only the model and view providers reach the constructor. The other four fields here feed the
     * post-construction injection in get().
     */
    private final Provider<CompanyContract.Model> model;

    private final Provider<CompanyContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public SetCompanyPresenterFactory(Provider<CompanyContract.Model> model,
                                      Provider<CompanyContract.View> rootView,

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
    public SetCompanyPresenter get() {
        // When this constructor runs, the error handler, application, image loader and app manager
        // have not yet been assigned by this factory. Code inside the presenter's constructor
        // cannot rely on them.
        SetCompanyPresenter setCompanyPresenter =
                new SetCompanyPresenter(model.get(), rootView.get());

        // Injection must follow construction because the helpers need an existing instance. The
        // four calls set independent fields, so their order among themselves does not matter, but
        // each provider is still queried in the order written.
        SetCompanyPresenterMembersInjector.injectErrorHandler(setCompanyPresenter, errorHandler.get());
        SetCompanyPresenterMembersInjector.injectApplication(setCompanyPresenter, application.get());
        SetCompanyPresenterMembersInjector.injectImageLoader(setCompanyPresenter, imageLoader.get());
        SetCompanyPresenterMembersInjector.injectAppManager(setCompanyPresenter, appManager.get());
        // By this point the presenter has all six dependencies. This holds only on this path, not
        // for newSetCompanyPresenter.
        return setCompanyPresenter;
    }

    /**
     * Static shortcut matching the constructor. It returns the Factory interface.
     */
    public static dagger.internal.Factory<SetCompanyPresenter>
    create(Provider<CompanyContract.Model> model,
                                                  Provider<CompanyContract.View> rootView,

                                                  Provider<RxErrorHandler> errorHandler,
                                                  Provider<Application> application,
                                                  Provider<ImageLoader> imageLoader,
                                                  Provider<AppManager> appManager) {

        return new SetCompanyPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }

    /**
     * Returns a presenter with only model and view. The other four fields are left for the caller
     * to assign, for example through SetCompanyPresenterMembersInjector's injectMembers or its
     * static helpers.
     */
    public static SetCompanyPresenter newSetCompanyPresenter(CompanyContract.Model model,
                                                             CompanyContract.View view) {
        return new SetCompanyPresenter(model, view);
    }

}
