/*
 * Assigns the four non-constructor fields of an already built SetCompanyPresenter: error handler,
 * application, image loader and app manager. It can be used two ways. An instance holds four
 * providers, and injectMembers resolves them and sets the fields. Alternatively, the static
 * per-field methods are called directly, as SetCompanyPresenterFactory.get() does, without
 * creating an injector.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetCompanyPresenterMembersInjector implements MembersInjector<SetCompanyPresenter> {
    /**
     * The providers are read only inside injectMembers. The static helpers below ignore them.
     */
    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    public SetCompanyPresenterMembersInjector(Provider<RxErrorHandler> errorHandler, Provider<Application> application,
                                              Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Equivalent to the constructor, typed as MembersInjector.
     */
    public static MembersInjector<SetCompanyPresenter> create(
            Provider<RxErrorHandler> errorHandler,
            Provider<Application> application,
            Provider<ImageLoader> imageLoader,
            Provider<AppManager> appManager) {
        return new SetCompanyPresenterMembersInjector(errorHandler, application, imageLoader, appManager);
    }

    @Override
    public void injectMembers(SetCompanyPresenter instance) {
        // Every call resolves all four providers again. Injecting the same presenter twice
        // overwrites each field with whatever the providers return at that moment.
        injectErrorHandler(instance, errorHandler.get());
        injectApplication(instance, application.get());
        injectImageLoader(instance, imageLoader.get());
        injectAppManager(instance, appManager.get());
    }

    /**
     * Writes the field directly with no null check, so passing null clears it. The presenter field
     * must be visible within this package for this assignment to compile.
     */
    public static void injectErrorHandler(SetCompanyPresenter instance, RxErrorHandler handler) {
        instance.errorHandler = handler;
    }

    /**
     * A direct field write. Like the other helpers, it is independent of any injector instance.
     */
    public static void injectApplication(SetCompanyPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SetCompanyPresenter instance, ImageLoader loader) {
        instance.imageLoader = loader;
    }

    /**
     * The last of the four setters. injectMembers calls them in the order error handler,
     * application, image loader, app manager.
     */
    public static void injectAppManager(SetCompanyPresenter instance, AppManager manager) {
        instance.appManager = manager;
    }
}
