/*
 * Assembles WebContentFragment's presenter: the repository manager, Gson and application from
 * AppComponent make a WebContentModel, WebContentModule maps it to the contract model and provides
 * the view, and the presenter factory combines those with the error handler, image loader and
 * AppManager. A Builder must receive the module and the AppComponent; build validates both, and
 * the private constructor then fills every provider field through initialize. inject writes the
 * cached presenter into the field BaseFragment declares. Each nested provider class wraps one
 * AppComponent accessor and rejects a null return.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.WebContentModule;
import com.ixdelin.huitongxin.di.module.WebContentModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.WebContentViewFactory;
import com.ixdelin.huitongxin.mvp.model.WebContentModel;
import com.ixdelin.huitongxin.mvp.model.WebContentModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.WebContentPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.WebContentFragment;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires WebContentFragment. The model, both module bindings and the presenter live once per
 * component. The six app-wide objects are looked up on the AppComponent dependency on every request.
 */
public final class WebContentComponent implements WebContentFragmentComponent {
    /**
     * Declared first but assigned fourth in initialize, after the three providers its factory
     * consumes; only assignment order affects wiring.
     */
    private Provider<WebContentModel> webContentModel;
    /**
     * Wraps AppComponent.repositoryManager(), a model input, despite sharing its name with the
     * appManager() accessor.
     */
    private Provider<com.jess.arms.integration.IRepositoryManager> appManager;
    private Provider<Gson> gson;
    private Provider<Application> application;
    /**
     * Contract-level model chosen by WebContentModule from the cached WebContentModel.
     */
    private Provider<com.ixdelin.huitongxin.mvp.contract.WebContentContract.Model> contractModel;
    private Provider<com.ixdelin.huitongxin.mvp.contract.WebContentContract.View> view;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    /**
     * Wraps AppComponent.appManager(), the presenter factory's final argument.
     */
    private Provider<com.jess.arms.integration.AppManager> integrationCache;
    /**
     * One presenter per component, so injecting two fragments from the same component would share
     * it.
     */
    private Provider<WebContentPresenter> presenter;

    /**
     * Reachable only through Builder.build, which guarantees both inputs are non-null here.
     */
    private WebContentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * The three AppComponent providers come first because the model factory captures them; any
     * factory given a field before its assignment would keep a null provider.
     */
    private void initialize(final Builder builder) {
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // After DoubleCheck wrapping, the first get() constructs the model and every later get()
        // returns that same instance.
        this.webContentModel = DoubleCheck.provider(WebContentModelFactory.create(this.appManager, this.gson, this.application));
        this.contractModel = DoubleCheck.provider(WebContentModule_ProvideModelFactory.create(builder.webContentModule, this.webContentModel));
        // The view binding comes straight from the module and needs no other provider.
        this.view = DoubleCheck.provider(WebContentViewFactory.create(builder.webContentModule));
        // Left unwrapped: each get() asks AppComponent again, and identity depends on what
        // AppComponent returns.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.integrationCache = new IntegrationCacheProvider(builder.appComponent);
        // Argument order must match the factory: contract model, view, error handler, application,
        // image loader, AppManager.
        this.presenter = DoubleCheck.provider(com.ixdelin.huitongxin.mvp.presenter.WebContentPresenterFactory.create(this.contractModel, this.view, this.errorHandler, this.application, this.imageLoader, this.integrationCache));
    }

    @Override
    public void inject(WebContentFragment fragment) {
        injectFragment(fragment);
    }

    private WebContentFragment injectFragment(WebContentFragment instance) {
        // Only the presenter is set here, through BaseFragment's injector; the first get() builds
        // model, contract model and presenter in that order.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, this.presenter.get());
        return instance;
    }

    /**
     * Collects the two required inputs; nothing is built until build is called.
     */
    public static final class Builder {
        private WebContentModule webContentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().webContentModule(m).build() throws IllegalStateException with
         * AppComponent's canonical name, since appComponent was never set.
         */
        public WebContentFragmentComponent build() {
            if (webContentModule == null) {
                throw new IllegalStateException(WebContentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WebContentComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException rather than later in build.
         */
        public Builder webContentModule(WebContentModule webContentModule) {
            this.webContentModule = Preconditions.checkNotNull(webContentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider holds the AppComponent and calls its accessor on every get(), with no
     * caching of its own.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return provide();
        }

        public com.jess.arms.integration.IRepositoryManager provide() {
            // Turns a null repository manager into a NullPointerException carrying this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return provide();
        }

        public Gson provide() {
            return Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return provide();
        }

        public Application provide() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return provide();
        }

        public RxErrorHandler provide() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return provide();
        }

        public com.jess.arms.http.imageloader.ImageLoader provide() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appManager(), which is distinct from the repositoryManager() served by
     * AppManagerProvider.
     */
    private static class IntegrationCacheProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        IntegrationCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return provide();
        }

        public com.jess.arms.integration.AppManager provide() {
            return Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
