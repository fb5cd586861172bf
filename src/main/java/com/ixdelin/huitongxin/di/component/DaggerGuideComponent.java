/*
 * Builds the dependency graph for GuideActivity and injects one presenter into it. GuideBuilder
 * must receive a GuideModule and an AppComponent before build. The constructor's initialize first
 * wraps each needed AppComponent method as a provider, then feeds those into the model factory,
 * the module's model and view methods, and finally the presenter factory. The four
 * DoubleCheck-wrapped providers make one instance per component, lazily on first get, while the
 * AppComponent-backed providers delegate on every call.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.GuideModule;
import com.ixdelin.huitongxin.di.module.GuideModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.GuideModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.GuideContract;
import com.ixdelin.huitongxin.mvp.model.GuideModel;
import com.ixdelin.huitongxin.mvp.model.GuideModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.GuidePresenter;
import com.ixdelin.huitongxin.mvp.presenter.GuidePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.GuideActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGuideComponent implements GuideComponent {
    /**
     * The providers form a chain: the presenter needs the contract model, view and AppComponent
     * services, and the contract model needs guideModel.
     */
    private Provider<GuideModel> guideModel;
    private Provider<GuideContract.Model> guideContractModel;
    private Provider<GuideContract.View> guideContractView;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<Application> application;
    private Provider<GuidePresenter> guidePresenter;
    private Provider<Gson> gson;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private Provider<com.jess.arms.integration.AppManager> appManager;

    private DaggerGuideComponent(GuideBuilder builder) {

        this.initialize(builder);
    }

    /**
     * Returns a fresh builder with both fields null; build fails until guideModule and initialize
     * have each been called.
     */
    public static GuideBuilder builder() {
        return new GuideBuilder();
    }

    /**
     * Every provider passed to a factory is assigned earlier in this method, because create reads
     * the field's value at call time and a later assignment would leave the factory holding null.
     */
    private void initialize(final GuideBuilder builder) {
        this.repositoryManager = new GuideRepositoryManagerProvider(builder.builderAppComponent);
        this.gson = new GuideGsonProvider(builder.builderAppComponent);
        this.application = new GuideApplicationProvider(builder.builderAppComponent);
        // DoubleCheck keeps a single GuideModel for this component, built from the repository
        // manager, Gson and Application.
        this.guideModel = DoubleCheck.provider(GuideModelFactory.create(this.repositoryManager, this.gson, this.application));
        // The module adapts the cached GuideModel into the contract's Model type.
        this.guideContractModel = DoubleCheck.provider(GuideModule_ProvideModelFactory.create(builder.builderModule, guideModel));
        this.guideContractView = DoubleCheck.provider(GuideModule_ProvideViewFactory.create(builder.builderModule));
        this.rxErrorHandler = new GuideRxErrorHandlerProvider(builder.builderAppComponent);
        this.imageLoader = new GuideImageLoaderProvider(builder.builderAppComponent);
        this.appManager = new GuideAppManagerProvider(builder.builderAppComponent);
        // Injecting the same component twice yields the same presenter; building a second
        // component yields a different one.
        this.guidePresenter = DoubleCheck.provider(GuidePresenterFactory.create(this.guideContractModel, this.guideContractView, this.rxErrorHandler, this.application, this.imageLoader, this.appManager));
    }

    @Override
    public void inject(GuideActivity activity) {
        injectGuideActivity(activity);
    }


    private GuideActivity injectGuideActivity(GuideActivity instance) {
        // Writes the presenter into the field declared by the activity's base class through the
        // base class's member injector.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, guidePresenter.get());
        return instance;
    }


    private static class GuideAppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent component;

        GuideAppManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to the AppComponent's image loader on each get and keeps no copy.
     */
    private static class GuideImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent component;

        GuideImageLoaderProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            // A null result becomes a NullPointerException here instead of reaching the presenter
            // factory.
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GuideRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent component;

        GuideRxErrorHandlerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GuideApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent component;

        GuideApplicationProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GuideGsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent component;

        GuideGsonProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GuideRepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent component;

        GuideRepositoryManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds inputs only; it has no wiring logic of its own.
     */
    public static final class GuideBuilder {
        private GuideModule builderModule;

        private com.jess.arms.di.component.AppComponent builderAppComponent;

        private GuideBuilder() {
        }

        /**
         * Rejects a missing module or AppComponent with IllegalStateException, checking the module
         * first.
         */
        public GuideComponent build() {
            if (builderModule == null) {
                throw new IllegalStateException(GuideModule.class.getCanonicalName() + " must be set");
            }
            if (builderAppComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGuideComponent(this);
        }


        public GuideBuilder guideModule(GuideModule guideModule) {
            // A null module fails immediately with a NullPointerException, before build is
            // reached.
            this.builderModule = Preconditions.checkNotNull(guideModule);
            return this;
        }

        /**
         * Stores the AppComponent after a null check and returns the builder so calls can be
         * chained.
         */
        public GuideBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.builderAppComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
