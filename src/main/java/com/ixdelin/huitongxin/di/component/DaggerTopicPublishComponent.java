/*
 * Connects TopicPublishActivity to a cached TopicPublishPresenter built from app-wide services and
 * a TopicPublishModule. The Builder's topicPublishModule and initialize setters store the two
 * required inputs, and build() checks both before constructing the component. The component's
 * private initialize then creates uncached AppComponent adapters and DoubleCheck-cached model,
 * MemberContract model, view and presenter providers, each fed by those assigned before it. inject
 * pulls the presenter once and stores it on the activity.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.TopicPublishModule;
import com.ixdelin.huitongxin.di.module.TopicPublishViewFactory;
import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.ixdelin.huitongxin.mvp.model.TopicPublishModel;
import com.ixdelin.huitongxin.mvp.presenter.TopicPublishPresenter;
import com.ixdelin.huitongxin.mvp.presenter.TopicPublishPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicPublishActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every cached object lives per component instance, so separate build() calls produce separate
 * presenters.
 */
public final class DaggerTopicPublishComponent implements TopicPublishComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, used only to create the MemberContract.Model in topicPublishModelProvider2.
   */
  private Provider<TopicPublishModel> topicPublishModelProvider;

  private Provider<MemberContract.Model> topicPublishModelProvider2;

  private Provider<MemberContract.View> topicPublishViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<TopicPublishPresenter> topicPublishPresenterProvider;

  /**
   * Private, so components come only from Builder.build() with both inputs already checked.
   */
  private DaggerTopicPublishComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unrelated to the Builder's public initialize setter. Assignments follow dependency order
   * because each create call captures the current field values, and a provider used before
   * assignment would be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Built once per component by DoubleCheck from the repository manager, Gson and Application
    // adapters.
    this.topicPublishModelProvider =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.TopicPublishModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached concrete model into the MemberContract.Model passed to the
    // presenter.
    this.topicPublishModelProvider2 =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.di.module.TopicPublishModule_ProvideModelFactory.create(
                builder.topicPublishModule, topicPublishModelProvider));
    // The view needs only the module and is cached after the first get().
    this.topicPublishViewProvider =
        DoubleCheck.provider(
            TopicPublishViewFactory.create(
                builder.topicPublishModule));
    // Not cached: each read calls back into AppComponent.
    this.errorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_errorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter is the last link and is built lazily, at the first inject call, then reused
    // for every later inject through this component.
    this.topicPublishPresenterProvider =
        DoubleCheck.provider(
            TopicPublishPresenterFactory.create(
                topicPublishModelProvider2,
                topicPublishViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TopicPublishActivity activity) {
    injectTopicPublishActivity(activity);
  }

  /**
   * Pulling the presenter here is what first triggers construction of the model and view.
   */
  private TopicPublishActivity injectTopicPublishActivity(TopicPublishActivity instance) {
    // hands the presenter to the activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, topicPublishPresenterProvider.get());
    return instance;
  }

  /**
   * The AppComponent is set through initialize(...), and both setters return this so calls can be
   * chained before build().
   */
  public static final class Builder {
    private TopicPublishModule topicPublishModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, module before AppComponent.
     */
    public TopicPublishComponent build() {
      if (topicPublishModule == null) {
        throw new IllegalStateException(TopicPublishModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicPublishComponent(this);
    }

    public Builder topicPublishModule(TopicPublishModule topicPublishModule) {
      this.topicPublishModule = Preconditions.checkNotNull(topicPublishModule);
      return this;
    }

    /**
     * Stores the AppComponent that build() requires; on this Builder it is the only method that
     * sets that field.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent on every get() and throws NullPointerException with the message below if
   * repositoryManager() returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the model factory a fresh AppComponent.gson() result on each get(), throwing on null.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model and presenter factories; a null from application() fails whichever asks first.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls AppComponent.rxErrorHandler() on every get(); a null result throws NullPointerException.
   */
  private static class com_jess_arms_di_component_AppComponent_errorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_errorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls AppComponent.imageLoader() on every get() with the same null check.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory; a null result from appManager() throws
   * NullPointerException.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
