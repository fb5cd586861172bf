/*
 * Builds WelcomeActivity's two injected members, the presenter and an RxPermissions, from a
 * WelcomeModule and an AppComponent. The provider chain runs from AppComponent accessors to a
 * WelcomeModel, through the module to the contract model and view, and into the presenter factory,
 * while RxPermissions comes from the module alone. The Builder must receive both inputs before
 * build, and initialize fills all providers in the constructor before inject can run. Nested
 * classes adapt single AppComponent accessors into providers that reject null results.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.WelcomeModelFactory;
import com.ixdelin.huitongxin.di.module.WelcomeModule;
import com.ixdelin.huitongxin.di.module.WelcomeRxPermissionsFactory;
import com.ixdelin.huitongxin.di.module.WelcomeViewFactory;
import com.ixdelin.huitongxin.mvp.model.WelcomeModel;
import com.ixdelin.huitongxin.mvp.presenter.WelcomePresenter;
import com.ixdelin.huitongxin.mvp.presenter.WelcomePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.WelcomeActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires WelcomeActivity with a presenter and an RxPermissions instance. Each is created once per
 * component, alongside one model and both module bindings. App-wide objects come from the AppComponent
 * dependency on each request.
 */
public final class WelcomeComponent implements WelcomeComponent2 {
    /**
     * Holds AppComponent.repositoryManager(), the first argument to the WelcomeModel factory.
     */
    private Provider<com.jess.arms.integration.IRepositoryManager> appManager;
    private Provider<Gson> gson;
    private Provider<Application> application;
    /**
     * Single WelcomeModel per component, which the module-level contract binding wraps.
     */
    private Provider<WelcomeModel> welcomeModel;
    private Provider<com.ixdelin.huitongxin.mvp.contract.WelcomeContract.Model> contractModel;
    private Provider<com.ixdelin.huitongxin.mvp.contract.WelcomeContract.View> view;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    /**
     * Holds AppComponent.appManager(), the presenter factory's last argument.
     */
    private Provider<com.jess.arms.integration.AppManager> integrationCache;
    /**
     * Cached presenter, shared by every inject call on this component.
     */
    private Provider<WelcomePresenter> presenter;
    /**
     * Supplied by WelcomeModule alone and cached, so it does not depend on the presenter chain.
     */
    private Provider<RxPermissions> rxPermissions;

    /**
     * Private; only a Builder that passed both null checks can reach it.
     */
    private WelcomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters: each factory captures provider fields at call time, so the model line must
     * follow the three AppComponent providers and the presenter must follow contractModel and
     * view, or a null provider would be captured.
     */
    private void initialize(final Builder builder) {
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // Fully qualified on purpose: this WelcomeModelFactory from mvp.model builds the
        // WelcomeModel, while the imported one with the same simple name is a different class.
        this.welcomeModel = DoubleCheck.provider(com.ixdelin.huitongxin.mvp.model.WelcomeModelFactory.create(appManager, gson, application));
        // The imported di.module WelcomeModelFactory turns the module and cached WelcomeModel into
        // the contract model.
        this.contractModel = DoubleCheck.provider(WelcomeModelFactory.create(builder.welcomeModule, this.welcomeModel));
        this.view = DoubleCheck.provider(WelcomeViewFactory.create(builder.welcomeModule));
        // These three stay unwrapped, so each get() goes back to AppComponent.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.integrationCache = new IntegrationCacheProvider(builder.appComponent);
        // Parameter order: contract model, view, error handler, application, image loader,
        // AppManager.
        this.presenter = DoubleCheck.provider(WelcomePresenterFactory.create(contractModel, view, errorHandler, application, imageLoader, integrationCache));
        // Assigned last, but nothing above depends on it, so its position is free.
        this.rxPermissions = DoubleCheck.provider(WelcomeRxPermissionsFactory.create(builder.welcomeModule));
    }

    @Override
    public void inject(WelcomeActivity activity) {
        injectActivity(activity);
    }

    private WelcomeActivity injectActivity(WelcomeActivity instance) {
        // The first get() builds model, contract model and presenter; later calls reuse them.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        // Sets the activity's own RxPermissions member; the two injections do not depend on each
        // other.
        WelcomeActivity_MembersInjector.injectRxPermissions(instance, rxPermissions.get());
        return instance;
    }

    /**
     * Both fields start null; the setters refuse null immediately and build refuses missing
     * values.
     */
    public static final class Builder {
        private WelcomeModule welcomeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().appComponent(c).build() throws IllegalStateException naming
         * WelcomeModule, because the module was never supplied.
         */
        public WelcomeComponent2 build() {
            if (welcomeModule == null) {
                throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WelcomeComponent(this);
        }

        /**
         * NullPointerException on a null argument; a repeat call overwrites the earlier module.
         */
        public Builder welcomeModule(WelcomeModule welcomeModule) {
            this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Keeps the AppComponent and calls repositoryManager() on every get(), caching nothing itself.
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
            // A null from AppComponent becomes a NullPointerException with this message before it
            // can reach the model factory.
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
     * Wraps appManager(), which is not the repositoryManager() object AppManagerProvider serves.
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
