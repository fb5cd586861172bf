/*
 * Produces an AddPhoneContactsPresenter and sets it on an AddPhoneContactsActivity. The Builder
 * takes an AddPhoneContactsModule and an AppComponent, and the constructor wires the provider
 * chain from them once. Six adapters expose AppComponent methods as providers. An
 * AddPhoneContactsModel is built from the repository manager, Gson and Application, and the module
 * turns it into a PhoneContactsContract.Model and supplies a PhoneContactsContract.View. The
 * presenter factory combines both with the error handler, application, image loader and app
 * manager. inject() fetches the cached presenter and stores it in the activity.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.AddPhoneContactsModule;
import com.ixdelin.huitongxin.di.module.AddPhoneContactsViewFactory;
import com.ixdelin.huitongxin.mvp.contract.PhoneContactsContract;
import com.ixdelin.huitongxin.mvp.model.AddPhoneContactsModel;
import com.ixdelin.huitongxin.mvp.model.AddPhoneContactsModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.AddPhoneContactsPresenter;
import com.ixdelin.huitongxin.mvp.presenter.AddPhoneContactsPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.AddPhoneContactsActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddPhoneContactsComponent implements AddPhoneContactsComponent {

    private Provider<Application> applicationProvider;

    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private Provider<AddPhoneContactsPresenter> presenterProvider;

    /**
     * Holds the PhoneContactsContract.Model the module builds from the cached model; it becomes
     * the presenter factory's first argument.
     */
    private Provider<PhoneContactsContract.Model> addPhoneContactsViewProvider;

    private Provider<AddPhoneContactsModel> addPhoneContactsModelProvider;

    /**
     * Holds the PhoneContactsContract.View from the module; it becomes the presenter factory's
     * second argument.
     */
    private Provider<PhoneContactsContract.View> addPhoneContactsRepositoryProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.jess.arms.integration.AppManager> integrationProvider;

    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Called only from Builder.build(), after both inputs are checked.
     */
    private DaggerAddPhoneContactsComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {

        return new Builder();

    }

    /**
     * create() keeps the provider values given at call time, so adapters are assigned before any
     * factory that uses them. A factory built earlier would hold null and fail on first get().
     */
    private void initialize(final Builder builder) {

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // DoubleCheck creates the model on the first get() and returns the same instance
        // afterwards, per component.
        this.addPhoneContactsModelProvider = dagger.internal.DoubleCheck.provider(AddPhoneContactsModelFactory.create(this.appManagerProvider, this.gsonProvider, this.applicationProvider));

        // The module-package factory, not the model-package one imported above, combines the
        // module with the cached model provider.
        this.addPhoneContactsViewProvider = dagger.internal.DoubleCheck.provider(com.ixdelin.huitongxin.di.module.AddPhoneContactsModelFactory.create(builder.activityModule, addPhoneContactsModelProvider));

        this.addPhoneContactsRepositoryProvider = dagger.internal.DoubleCheck.provider(AddPhoneContactsViewFactory.create(builder.activityModule));

        // These adapters cache nothing; every get() goes back to the app component.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.integrationProvider = new IntegrationProvider(builder.appComponent);

        // Arguments go Model provider, View provider, error handler, application, image loader,
        // app manager. Cached, so repeated inject() calls on one component reuse one presenter.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(AddPhoneContactsPresenterFactory.create(addPhoneContactsViewProvider, addPhoneContactsRepositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, integrationProvider));

    }


    /**
     * injectActivity's return value is dropped.
     */
    @Override
    public void inject(AddPhoneContactsActivity activity) {

        injectActivity(activity);

    }

    /**
     * The first presenterProvider.get() constructs the model, module Model, module View and
     * presenter in that order. A null from an AppComponent method on this path throws a
     * NullPointerException here.
     */
    private AddPhoneContactsActivity injectActivity(AddPhoneContactsActivity instance) {

        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

        return instance;

    }

    /**
     * Calls the app component on every get() and keeps no result. If repositoryManager() returns null, get()
     * throws a NullPointerException with the message below instead of returning it.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;

        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {

            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");

        }

    }


    /**
     * Each remaining adapter mirrors AppManagerProvider: one AppComponent call per get(), no
     * caching, and a NullPointerException if the call returns null.
     */
    private static class ApplicationProvider implements Provider<Application> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;

        }

        @Override
        public Application get() {

            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");

        }

    }


    private static class GsonProvider implements Provider<com.google.gson.Gson> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;

        }

        @Override
        public com.google.gson.Gson get() {

            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");

        }

    }


    private static class IntegrationProvider implements Provider<com.jess.arms.integration.AppManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        IntegrationProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;

        }

        @Override
        public com.jess.arms.integration.AppManager get() {

            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");

        }

    }


    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;

        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {

            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");

        }

    }


    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = appComponent;

        }

        @Override
        public RxErrorHandler get() {

            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");

        }

    }


    /**
     * Setters throw a NullPointerException when given null. build() throws an
     * IllegalStateException naming the class of an input never set.
     */
    public static final class Builder {

        private AddPhoneContactsModule activityModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {

        }

        /**
         * The module check runs first, so a builder missing both reports AddPhoneContactsModule.
         * Every build() creates a separate component with its own caches.
         */
        public AddPhoneContactsComponent build() {

            if (activityModule == null) {

                throw new IllegalStateException(AddPhoneContactsModule.class.getCanonicalName() + " must be set");

            }

            if (appComponent == null) {

                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");

            }

            return new DaggerAddPhoneContactsComponent(this);

        }

        /**
         * Chainable; a later call replaces the stored module.
         */
        public Builder addPhoneContactsModule(AddPhoneContactsModule activityModule) {

            this.activityModule = Preconditions.checkNotNull(activityModule);

            return this;

        }

        /**
         * Chainable; a later call replaces the stored app component.
         */
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;

        }

    }

}
