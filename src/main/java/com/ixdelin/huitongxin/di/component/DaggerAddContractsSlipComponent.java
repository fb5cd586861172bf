/*
 * Creates an AddContractsSlipPresenter and injects it into an AddContractsSlipActivity. The
 * Builder needs an AddContractsSlipModule and an AppComponent, and the constructor builds the
 * provider chain from them once. Six adapters expose AppComponent methods as providers. An
 * AddContractsSlipModel is built from the repository manager, Gson and Application, and the module
 * turns it into an AddContractsSlipContract.Model and supplies an AddContractsSlipContract.View.
 * The presenter factory joins both with four app-level services. inject() takes the cached
 * presenter and sets it on the activity.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.AddContractsSlipModule;
import com.ixdelin.huitongxin.di.module.AddContractsSlipViewFactory;
import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;
import com.ixdelin.huitongxin.mvp.model.AddContractsSlipModel;
import com.ixdelin.huitongxin.mvp.model.AddContractsSlipModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.AddContractsSlipPresenter;
import com.ixdelin.huitongxin.mvp.presenter.AddContractsSlipPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.AddContractsSlipActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddContractsSlipComponent implements AddContractsSlipComponent {

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<AddContractsSlipModel> addContractsSlipModelProvider;

    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    /**
     * Holds the AddContractsSlipContract.View from the module; passed to the presenter factory
     * second.
     */
    private Provider<AddContractsSlipContract.View> addContractsSlipRepositoryProvider;

    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private Provider<com.jess.arms.integration.AppManager> integrationProvider;

    /**
     * Holds the AddContractsSlipContract.Model built by the module from the cached model; passed
     * to the presenter factory first.
     */
    private Provider<AddContractsSlipContract.Model> addContractsSlipViewProvider;

    private Provider<AddContractsSlipPresenter> presenterProvider;

    private Provider<Application> applicationProvider;

    /**
     * Only Builder.build() calls this, once both inputs are known to be non-null.
     */
    private DaggerAddContractsSlipComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {

        return new Builder();

    }

    /**
     * The factories store the providers passed at creation, so the adapters must exist before the
     * factory calls that take them. Otherwise a factory would hold null and throw on first use.
     */
    private void initialize(final Builder builder) {

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // With DoubleCheck, the first get() creates the model and later calls on this component
        // return the same one.
        this.addContractsSlipModelProvider = dagger.internal.DoubleCheck.provider(AddContractsSlipModelFactory.create(this.appManagerProvider, this.gsonProvider, this.applicationProvider));

        // This factory comes from the module package, not the model package imported above. It
        // receives the module and the cached model provider.
        this.addContractsSlipViewProvider = dagger.internal.DoubleCheck.provider(com.ixdelin.huitongxin.di.module.AddContractsSlipModelFactory.create(builder.activityModule, addContractsSlipModelProvider));

        this.addContractsSlipRepositoryProvider = dagger.internal.DoubleCheck.provider(AddContractsSlipViewFactory.create(builder.activityModule));

        // Plain adapters: nothing is cached, so each get() queries the app component.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.integrationProvider = new IntegrationProvider(builder.appComponent);

        // Order of arguments is Model provider, View provider, error handler, application, image
        // loader, app manager. The result is cached, so a second inject() on this component reuses
        // the presenter.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(AddContractsSlipPresenterFactory.create(addContractsSlipViewProvider, addContractsSlipRepositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, integrationProvider));

    }


    /**
     * The activity returned by injectActivity is not used.
     */
    @Override
    public void inject(AddContractsSlipActivity activity) {

        injectActivity(activity);

    }

    /**
     * The first presenterProvider.get() builds the model, module Model, module View and presenter.
     * A null from any AppComponent method on that path throws here.
     */
    private AddContractsSlipActivity injectActivity(AddContractsSlipActivity instance) {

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
     * The five adapters below work like AppManagerProvider: uncached, one AppComponent call per
     * get(), and a NullPointerException on null.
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
     * Setters throw a NullPointerException on null arguments. build() throws an
     * IllegalStateException naming the class of any input that was never set.
     */
    public static final class Builder {

        private AddContractsSlipModule activityModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {

        }

        /**
         * The module is checked first, so its name appears when both inputs are missing. Each call
         * yields a separate component with fresh caches.
         */
        public AddContractsSlipComponent build() {

            if (activityModule == null) {

                throw new IllegalStateException(AddContractsSlipModule.class.getCanonicalName() + " must be set");

            }

            if (appComponent == null) {

                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");

            }

            return new DaggerAddContractsSlipComponent(this);

        }

        /**
         * Chainable; a repeat call overwrites the module.
         */
        public Builder addContractsSlipModule(AddContractsSlipModule activityModule) {

            this.activityModule = Preconditions.checkNotNull(activityModule);

            return this;

        }

        /**
         * Chainable; a repeat call overwrites the app component.
         */
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {

            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;

        }

    }

}
