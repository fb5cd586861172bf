/*
 * Wires together the objects that give GroupNoticeActivity its presenter. GroupNoticeBuilder
 * collects a GroupNoticeModule and an AppComponent, and build checks that both are set. The
 * constructor then runs initialize, which wraps the AppComponent in pass-through providers and
 * chains them through the model, module and presenter factories. inject takes one presenter from
 * that chain and passes it to the activity's base-class member injector. The model, contract
 * model, view and presenter are each wrapped in DoubleCheck, so a component creates at most one of
 * each on the first get and reuses it afterwards.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.GroupNoticeModule;
import com.ixdelin.huitongxin.di.module.GroupNoticeModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.GroupNoticeModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.GroupNoticeContract;
import com.ixdelin.huitongxin.mvp.model.GroupNoticeModel;
import com.ixdelin.huitongxin.mvp.model.GroupNoticeModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.GroupNoticePresenter;
import com.ixdelin.huitongxin.mvp.presenter.GroupNoticePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupNoticeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGroupNoticeComponent implements GroupNoticeComponent {
    /**
     * Set once by initialize and never reassigned. The DoubleCheck-wrapped providers cache their
     * value per component; the AppComponent-backed ones query the AppComponent on every get.
     */
    private Provider<GroupNoticeModel> groupNoticeModel;
    private Provider<GroupNoticeContract.Model> groupNoticeContractModel;
    private Provider<GroupNoticeContract.View> groupNoticeContractView;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<GroupNoticePresenter> groupNoticePresenter;
    private Provider<Gson> gson;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<Application> application;
    private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;
    private Provider<com.jess.arms.integration.AppManager> appManager;

    private DaggerGroupNoticeComponent(GroupNoticeBuilder builder) {

        this.initialize(builder);
    }

    public static GroupNoticeBuilder builder() {
        return new GroupNoticeBuilder();
    }

    /**
     * Assignment order matters here. Each factory call reads the provider fields at that moment,
     * so any provider passed as an argument must already be assigned above it, or the factory
     * would receive null.
     */
    private void initialize(final GroupNoticeBuilder builder) {
        this.repositoryManager = new GroupNoticeRepositoryManagerProvider(builder.builderAppComponent);
        this.gson = new GroupNoticeGsonProvider(builder.builderAppComponent);
        this.application = new GroupNoticeApplicationProvider(builder.builderAppComponent);
        // Combines the repository manager, Gson and Application into one cached model, so the
        // contract model on the next line always wraps the same object.
        this.groupNoticeModel = DoubleCheck.provider(GroupNoticeModelFactory.create(this.repositoryManager, this.gson, this.application));
        // Receives the cached model provider rather than a model instance.
        this.groupNoticeContractModel = DoubleCheck.provider(GroupNoticeModule_ProvideModelFactory.create(builder.builderModule, groupNoticeModel));
        // The view depends only on the module instance given to the builder, with no input from
        // the AppComponent.
        this.groupNoticeContractView = DoubleCheck.provider(GroupNoticeModule_ProvideViewFactory.create(builder.builderModule));
        this.rxErrorHandler = new GroupNoticeRxErrorHandlerProvider(builder.builderAppComponent);
        this.imageLoader = new GroupNoticeImageLoaderProvider(builder.builderAppComponent);
        this.appManager = new GroupNoticeAppManagerProvider(builder.builderAppComponent);
        // Because the presenter is DoubleCheck-wrapped, two activities injected through the same
        // component share one presenter, and a newly built component creates a new one.
        this.groupNoticePresenter = DoubleCheck.provider(GroupNoticePresenterFactory.create(this.groupNoticeContractModel, this.groupNoticeContractView, this.rxErrorHandler, this.application, this.imageLoader, this.appManager));
    }

    /**
     * Callers use this after build; it sets the presenter field and discards the instance returned
     * by the helper.
     */
    @Override
    public void inject(GroupNoticeActivity activity) {
        injectGroupNoticeActivity(activity);
    }


    private GroupNoticeActivity injectGroupNoticeActivity(GroupNoticeActivity instance) {
        // The first get on this component creates the presenter; later gets return the same
        // object.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, groupNoticePresenter.get());
        return instance;
    }


    /**
     * This and the five nested providers below it hold only the AppComponent and forward get to
     * one of its methods without caching.
     */
    private static class GroupNoticeAppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent component;

        GroupNoticeAppManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // A null from the AppComponent is not passed on; checkNotNull throws a
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GroupNoticeImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent component;

        GroupNoticeImageLoaderProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GroupNoticeRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent component;

        GroupNoticeRxErrorHandlerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GroupNoticeApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent component;

        GroupNoticeApplicationProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GroupNoticeGsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent component;

        GroupNoticeGsonProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GroupNoticeRepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent component;

        GroupNoticeRepositoryManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters must be called before build; if a setter is called twice, the last value wins.
     */
    public static final class GroupNoticeBuilder {
        private GroupNoticeModule builderModule;

        private com.jess.arms.di.component.AppComponent builderAppComponent;

        private GroupNoticeBuilder() {
        }

        /**
         * The module is checked first, so when neither value is set the error names
         * GroupNoticeModule. A missing value here raises IllegalStateException, unlike a null
         * passed to a setter.
         */
        public GroupNoticeComponent build() {
            if (builderModule == null) {
                throw new IllegalStateException(GroupNoticeModule.class.getCanonicalName() + " must be set");
            }
            if (builderAppComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields while it is being constructed, so later
            // changes to this builder do not affect it.
            return new DaggerGroupNoticeComponent(this);
        }


        public GroupNoticeBuilder groupNoticeModule(GroupNoticeModule groupNoticeModule) {
            this.builderModule = Preconditions.checkNotNull(groupNoticeModule);
            return this;
        }

        /**
         * Only stores the AppComponent after a null check; nothing is wired until build constructs
         * the component.
         */
        public GroupNoticeBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.builderAppComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
