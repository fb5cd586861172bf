/*
 * Assembles the presenter for HomeFragment from a HomeModule and an AppComponent. HomeBuilder
 * gathers both, and build refuses to proceed unless each is set. initialize turns AppComponent
 * methods into providers and links them through HomeModelFactory, the module's model and view
 * methods, and HomePresenterFactory. The model, view and presenter types come from
 * HomeHeadContract, and inject writes the presenter through the fragment base class's member
 * injector. DoubleCheck limits the model, contract model, view and presenter to one instance each
 * per component.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.HomeModule;
import com.ixdelin.huitongxin.di.module.HomeModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.HomeModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.ixdelin.huitongxin.mvp.model.HomeModel;
import com.ixdelin.huitongxin.mvp.model.HomeModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.HomePresenter;
import com.ixdelin.huitongxin.mvp.presenter.HomePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeComponent implements HomeComponent {
    private Provider<HomeModel> homeModel;
    /**
     * Typed by HomeHeadContract, not a Home-named contract; the module's factories must produce
     * these types.
     */
    private Provider<HomeHeadContract.Model> homeContractModel;
    private Provider<HomeHeadContract.View> homeContractView;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<Application> application;
    private Provider<HomePresenter> homePresenter;
    private Provider<Gson> gson;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private Provider<com.jess.arms.integration.AppManager> appManager;

    /**
     * Reached only through HomeBuilder.build, so both builder fields are non-null here.
     */
    private DaggerHomeComponent(HomeBuilder builder) {

        this.initialize(builder);
    }

    public static HomeBuilder builder() {
        return new HomeBuilder();
    }

    /**
     * Providers appear in dependency order: the AppComponent wrappers first, then the model, the
     * module outputs and finally the presenter. Reordering would pass still-null fields to create.
     */
    private void initialize(final HomeBuilder builder) {
        this.repositoryManager = new HomeRepositoryManagerProvider(builder.builderAppComponent);
        this.gson = new HomeGsonProvider(builder.builderAppComponent);
        this.application = new HomeApplicationProvider(builder.builderAppComponent);
        // Cached per component, so the contract model and presenter share one HomeModel.
        this.homeModel = DoubleCheck.provider(HomeModelFactory.create(this.repositoryManager, this.gson, this.application));
        this.homeContractModel = DoubleCheck.provider(HomeModule_ProvideModelFactory.create(builder.builderModule, homeModel));
        // The view is supplied by the HomeModule instance alone.
        this.homeContractView = DoubleCheck.provider(HomeModule_ProvideViewFactory.create(builder.builderModule));
        this.rxErrorHandler = new HomeRxErrorHandlerProvider(builder.builderAppComponent);
        this.imageLoader = new HomeImageLoaderProvider(builder.builderAppComponent);
        this.appManager = new HomeAppManagerProvider(builder.builderAppComponent);
        // The presenter takes six providers. Injecting two fragments with one component gives both
        // the same HomePresenter.
        this.homePresenter = DoubleCheck.provider(HomePresenterFactory.create(this.homeContractModel, this.homeContractView, this.rxErrorHandler, this.application, this.imageLoader, this.appManager));
    }

    /**
     * Callers invoke this once the component is built; the helper's return value is dropped.
     */
    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }


    private HomeFragment injectHomeFragment(HomeFragment instance) {
        // Uses the fragment base class's member injector; the first get creates the presenter and
        // later gets reuse it.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homePresenter.get());
        return instance;
    }


    /**
     * None of the nested providers caches anything; every get asks the AppComponent again.
     */
    private static class HomeAppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeAppManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // A null from the AppComponent throws NullPointerException with this message rather
            // than flowing into the graph.
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeImageLoaderProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeRxErrorHandlerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeApplicationProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeGsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeGsonProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HomeRepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent component;

        HomeRepositoryManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both homeModule and initialize are required before build; repeating a setter replaces the
     * earlier value.
     */
    public static final class HomeBuilder {
        private HomeModule builderModule;

        private com.jess.arms.di.component.AppComponent builderAppComponent;

        private HomeBuilder() {
        }

        /**
         * Module first, then AppComponent: with both missing, the exception names HomeModule.
         */
        public HomeComponent build() {
            if (builderModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (builderAppComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The builder's fields are read during construction, so later edits to this builder
            // leave the component unchanged.
            return new DaggerHomeComponent(this);
        }


        /**
         * Null is rejected here with NullPointerException, before build runs.
         */
        public HomeBuilder homeModule(HomeModule homeModule) {
            this.builderModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public HomeBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.builderAppComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
