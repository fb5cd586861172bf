/*
 * Supplies SetMoneyPresenter objects built from SignContract's model and view. Each get() call
 * does two steps: it constructs the presenter, then assigns the four remaining services through
 * static helpers on SetMoneyPresenterMembersInjector. All six providers are resolved once per
 * get(), and nothing is cached. newSetMoneyPresenter skips the second step entirely.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.SignContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for SetMoneyPresenter with SignContract's model and view. Its constructor takes only
 * those two. The remaining four dependencies are set afterwards through
 * SetMoneyPresenterMembersInjector.
 */
public final class SetMoneyPresenterFactory implements dagger.internal.Factory<SetMoneyPresenter> {
    /**
     * Only model and rootView reach the presenter constructor. The other four providers are used
     * solely for the field assignments after construction.
     */
    private final Provider<SignContract.Model> model;

    private final Provider<SignContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public SetMoneyPresenterFactory(Provider<SignContract.Model> model,
                                    Provider<SignContract.View> rootView,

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
    public SetMoneyPresenter get() {
        // When the constructor runs, none of the four injected services have been set by this
        // factory yet. Constructor code in the presenter must not depend on them.
        SetMoneyPresenter setMoneyPresenter =
                new SetMoneyPresenter(model.get(), rootView.get());

        // Field injection can only happen once an instance exists, so it follows construction. The
        // four assignments target separate fields, and each provider is called once, in the order
        // written.
        SetMoneyPresenterMembersInjector.injectErrorHandler(setMoneyPresenter, errorHandler.get());
        SetMoneyPresenterMembersInjector.injectApplication(setMoneyPresenter, application.get());
        SetMoneyPresenterMembersInjector.injectImageLoader(setMoneyPresenter, imageLoader.get());
        SetMoneyPresenterMembersInjector.injectAppManager(setMoneyPresenter, appManager.get());
        // A presenter from this path carries all six dependencies. One from newSetMoneyPresenter
        // does not.
        return setMoneyPresenter;
    }

    /**
     * Static equivalent of the constructor. It returns the Factory interface so callers use only
     * get().
     */
    public static dagger.internal.Factory<SetMoneyPresenter>
    create(Provider<SignContract.Model> model,
           Provider<SignContract.View> rootView,

           Provider<RxErrorHandler> errorHandler,
           Provider<Application> application,
           Provider<ImageLoader> imageLoader,
           Provider<AppManager> appManager) {

        return new SetMoneyPresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }

    /**
     * Returns a presenter with only model and view set. The error handler, application, image
     * loader and app manager must be assigned separately by the caller before they are used.
     */
    public static SetMoneyPresenter newSetMoneyPresenter(SignContract.Model model,
                                                             SignContract.View view) {
        return new SetMoneyPresenter(model, view);
    }

}
