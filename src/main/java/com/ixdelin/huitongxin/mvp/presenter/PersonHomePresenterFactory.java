/*
 * Builds a PersonHomePresenter from PersonHomeContract's model and view and four shared app
 * services. The factory keeps one provider for each of those six dependencies. Each call to get()
 * pulls one value from every provider and passes all six to the presenter's constructor. Nothing
 * is cached here, so each get() returns a new presenter.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.PersonHomeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonHomePresenterFactory implements dagger.internal.Factory<PersonHomePresenter> {
    /**
     * The six provider fields are assigned once in the constructor and never replaced. They are
     * stored without a null check, so a null provider only fails when get() calls it, with a
     * NullPointerException.
     */
    private final Provider<PersonHomeContract.Model> model;

    private final Provider<PersonHomeContract.View> rootView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public PersonHomePresenterFactory(
            Provider<PersonHomeContract.Model> model,
            Provider<PersonHomeContract.View> rootView,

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
    public PersonHomePresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in field order:
        // model, view, error handler, application, image loader, app manager. That order must
        // match the presenter constructor's parameters.
        PersonHomePresenter personHomePresenter =
                new PersonHomePresenter(model.get(), rootView.get(), errorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get());
        return personHomePresenter;
    }

    /**
     * Does the same as the constructor but returns the Factory interface type, so callers see only
     * get().
     */
    public static dagger.internal.Factory<PersonHomePresenter>
    create(
            Provider<PersonHomeContract.Model> model,
            Provider<PersonHomeContract.View> rootView,

            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {

        return new PersonHomePresenterFactory(
                model,
                rootView,
                errorHandler,
                application,
                imageLoader,
                appManager);
    }
}
