/*
 * Builds WebActivity's presenter by chaining providers: AppComponent accessors feed a WebModel,
 * WebModule turns it into the contract model and also supplies the view, and those go with four
 * app-wide objects into the presenter factory. The Builder takes WebModule and AppComponent in
 * either order and build checks both, then the private constructor runs initialize, so every
 * provider field is set before inject can be called. inject hands the presenter to the field
 * BaseActivity declares. The six nested classes each adapt one AppComponent method into a Provider
 * and turn a null result into an exception.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.WebModule;
import com.ixdelin.huitongxin.di.module.WebModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.WebViewFactory;
import com.ixdelin.huitongxin.mvp.model.WebModel;
import com.ixdelin.huitongxin.mvp.model.WebModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.WebPresenter;
import com.ixdelin.huitongxin.mvp.ui.activity.WebActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires WebActivity. The model, both module bindings and the presenter are each built once per
 * component instance. App-wide objects are fetched from the AppComponent dependency every time they are
 * requested.
 */
public final class WebComponent implements WebComponent2 {
    /**
     * Holds AppComponent.repositoryManager(), one of the three inputs to the WebModel factory.
     */
    private Provider<com.jess.arms.integration.IRepositoryManager> appManager;
    private Provider<Gson> gson;
    private Provider<Application> application;
    /**
     * One WebModel per component; the contract-model binding below reads from this provider.
     */
    private Provider<WebModel> webModel;
    private Provider<com.ixdelin.huitongxin.mvp.contract.WebContract.Model> contractModel;
    private Provider<com.ixdelin.huitongxin.mvp.contract.WebContract.View> view;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    /**
     * Holds AppComponent.appManager(), passed as the presenter factory's last argument.
     */
    private Provider<com.jess.arms.integration.AppManager> integrationCache;
    /**
     * Cached presenter: every inject on the same component receives this one instance.
     */
    private Provider<WebPresenter> presenter;

    /**
     * Private, so only Builder.build can construct it, and only after both inputs pass its checks.
     */
    private WebComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Assignment order matters because each factory captures the provider fields it is given;
     * moving the presenter line first, for example, would hand its factory a null contractModel
     * and view.
     */
    private void initialize(final Builder builder) {
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the first get() build the object and later calls return that same
        // object, under a lock, so concurrent first calls still yield one instance.
        this.webModel = DoubleCheck.provider(WebModelFactory.create(this.appManager, this.gson, this.application));
        // The module decides which WebContract.Model to expose, given the cached WebModel.
        this.contractModel = DoubleCheck.provider(WebModule_ProvideModelFactory.create(builder.webModule, this.webModel));
        this.view = DoubleCheck.provider(WebViewFactory.create(builder.webModule));
        // These three are left unwrapped, so whether the same instance comes back each time is up
        // to AppComponent.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.integrationCache = new IntegrationCacheProvider(builder.appComponent);
        // Arguments follow the factory's parameter order: contract model, view, error handler,
        // application, image loader, then the AppManager.
        this.presenter = DoubleCheck.provider(com.ixdelin.huitongxin.mvp.presenter.WebPresenterFactory.create(this.contractModel, this.view, this.errorHandler, this.application, this.imageLoader, this.integrationCache));
    }

    @Override
    public void inject(WebActivity activity) {
        injectActivity(activity);
    }

    private WebActivity injectActivity(WebActivity instance) {
        // The first get() here triggers the whole chain: repository manager, Gson and application
        // build the model, the module wraps it, and that with the view builds the presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        return instance;
    }

    /**
     * Both fields start null; the setters reject null arguments at once, while build reports a
     * value that was never set.
     */
    public static final class Builder {
        private WebModule webModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().appComponent(c).build() throws IllegalStateException naming
         * WebModule's canonical class name, because webModule is still null.
         */
        public WebComponent2 build() {
            if (webModule == null) {
                throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WebComponent(this);
        }

        /**
         * Throws NullPointerException on a null module; calling it again replaces the earlier
         * module.
         */
        public Builder webModule(WebModule webModule) {
            this.webModule = Preconditions.checkNotNull(webModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() into a Provider; the same shape repeats for each
     * AppComponent-backed provider below.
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
            // A null from AppComponent becomes a NullPointerException with this message instead of
            // reaching the model factory.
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
     * Wraps appManager(), not repositoryManager(); the latter is wrapped by AppManagerProvider
     * above.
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
