/*
 * Gives HomeHotFragment its presenter by building a small dependency graph. HomeHotBuilder needs a
 * HomeHotModule and an AppComponent, and build throws unless both are set. initialize wraps
 * AppComponent methods as providers, then threads them through HomeHotModelFactory, the module's
 * model and view methods, and HomeHotPresenterFactory, in that order. inject fetches the presenter
 * and stores it through the fragment base class's member injector. DoubleCheck wrapping means the
 * model, contract model, view and presenter are each created once per component, on first request.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.HomeHotModule;
import com.ixdelin.huitongxin.di.module.HomeHotModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.HomeHotModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.ixdelin.huitongxin.mvp.model.HomeHotModel;
import com.ixdelin.huitongxin.mvp.model.HomeHotModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.HomeHotPresenter;
import com.ixdelin.huitongxin.mvp.presenter.HomeHotPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeHotFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeHotComponent implements HomeHotComponent {
    /**
     * Cached providers from DoubleCheck; the repository, Gson, Application, error handler, image
     * loader and app manager fields below are uncached pass-throughs.
     */
    private Provider<HomeHotModel> homeHotModel;
    private Provider<HomeHotContract.Model> homeHotContractModel;
    private Provider<HomeHotContract.View> homeHotContractView;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<Application> application;
    private Provider<HomeHotPresenter> homeHotPresenter;
    private Provider<Gson> gson;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private Provider<com.jess.arms.integration.AppManager> appManager;

    private DaggerHomeHotComponent(HomeHotBuilder builder) {

        this.initialize(builder);
    }

    /**
     * Starts a builder with no module or AppComponent set.
     */
    public static HomeHotBuilder builder() {
        return new HomeHotBuilder();
    }

    /**
     * Fields used as factory arguments are assigned before the calls that read them; moving a line
     * below its first use would hand that factory null.
     */
    private void initialize(final HomeHotBuilder builder) {
        this.repositoryManager = new HomeHotRepositoryManagerProvider(builder.builderAppComponent);
        this.gson = new HomeHotGsonProvider(builder.builderAppComponent);
        this.application = new HomeHotApplicationProvider(builder.builderAppComponent);
        // One HomeHotModel per component, built from the repository manager, Gson and Application.
        this.homeHotModel = DoubleCheck.provider(HomeHotModelFactory.create(this.repositoryManager, this.gson, this.application));
        // The module adapts the cached model into the contract's Model type.
        this.homeHotContractModel = DoubleCheck.provider(HomeHotModule_ProvideModelFactory.create(builder.builderModule, homeHotModel));
        this.homeHotContractView = DoubleCheck.provider(HomeHotModule_ProvideViewFactory.create(builder.builderModule));
        this.rxErrorHandler = new HomeHotRxErrorHandlerProvider(builder.builderAppComponent);
        this.imageLoader = new HomeHotImageLoaderProvider(builder.builderAppComponent);
        this.appManager = new HomeHotAppManagerProvider(builder.builderAppComponent);
        // With DoubleCheck, repeated injections through this component share one presenter; a new
        // component creates a new one.
        this.homeHotPresenter = DoubleCheck.provider(HomeHotPresenterFactory.create(this.homeHotContractModel, this.homeHotContractView, this.rxErrorHandler, this.application, this.imageLoader, this.appManager));
    }

    @Override
    public void inject(HomeHotFragment fragment) {
        injectHomeHotFragment(fragment);
    }


    /**
     * The first get creates the presenter, and later calls on the same component return it
     * unchanged.
     */
    private HomeHotFragment injectHomeHotFragment(HomeHotFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homeHotPresenter.get());
        return instance;
    }


    /**
     * Keeps the AppComponent and forwards each get to appManager without storing the result.
     */
    private static class HomeHotAppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeHotAppManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // A null from the AppComponent throws NullPointerException with this message.
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeHotImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeHotImageLoaderProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same delegation pattern for the error handler: each get calls the AppComponent again.
     */
    private static class HomeHotRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeHotRxErrorHandlerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeHotApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeHotApplicationProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeHotGsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeHotGsonProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeHotRepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeHotRepositoryManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the module and AppComponent; a second call to either setter overwrites the first.
     */
    public static final class HomeHotBuilder {
        private HomeHotModule builderModule;

        private com.jess.arms.di.component.AppComponent builderAppComponent;

        private HomeHotBuilder() {
        }

        /**
         * Fails with IllegalStateException when a value is missing, checking the module before the
         * AppComponent.
         */
        public HomeHotComponent build() {
            if (builderModule == null) {
                throw new IllegalStateException(HomeHotModule.class.getCanonicalName() + " must be set");
            }
            if (builderAppComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields during construction, so later changes to
            // the builder do not reach it.
            return new DaggerHomeHotComponent(this);
        }


        /**
         * A null module is rejected at once with NullPointerException.
         */
        public HomeHotBuilder homeHotModule(HomeHotModule homeHotModule) {
            this.builderModule = Preconditions.checkNotNull(homeHotModule);
            return this;
        }

        /**
         * Stores the AppComponent after a null check; wiring happens only when build constructs
         * the component.
         */
        public HomeHotBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.builderAppComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
