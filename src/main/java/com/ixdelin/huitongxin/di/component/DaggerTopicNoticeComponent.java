/*
 * Supplies TopicNoticeActivity with a presenter by linking providers in a fixed order. Builder
 * gathers a TopicNoticeModule and an AppComponent, and build() refuses to continue without either.
 * initialize wraps AppComponent's repository manager, Gson, Application, error handler, image
 * loader and app manager in adapters that re-query on each use. It also caches a model, the
 * module's contract Model and View, and finally a presenter that draws on all of them.
 * injectTopicNoticeActivity is where the presenter is first built and attached.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.TopicNoticeModule;
import com.ixdelin.huitongxin.di.module.TopicNoticeViewFactory;
import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;
import com.ixdelin.huitongxin.mvp.model.TopicNoticeModel;
import com.ixdelin.huitongxin.mvp.model.TopicNoticeModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.TopicNoticePresenter;
import com.ixdelin.huitongxin.mvp.presenter.TopicNoticePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicNoticeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 功能: <主题公告信息依赖注入类>
 */
public final class DaggerTopicNoticeComponent implements TopicNoticeComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model whose only consumer is the module factory behind topicNoticeModelProvider2.
   */
  private Provider<TopicNoticeModel> topicNoticeModelProvider;

  /**
   * Contract-typed model returned by TopicNoticeModule_ProvideModelFactory from the cached
   * concrete model; this is what the presenter receives.
   */
  private Provider<TopicNoticeContract.Model> topicNoticeModelProvider2;

  private Provider<TopicNoticeContract.View> topicNoticeViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<TopicNoticePresenter> topicNoticePresenterProvider;

  /**
   * Private constructor: the only path is builder().…build(), so initialize can assume
   * builder.topicNoticeModule and builder.appComponent are non-null.
   */
  private DaggerTopicNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the fields it reads, because create() captures the provider
   * references present at call time; reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck caches the first model per component, and concurrent first calls still end with
    // a single instance.
    this.topicNoticeModelProvider =
        DoubleCheck.provider(
            TopicNoticeModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module factory takes the module instance plus the cached model and produces the contract
    // Model.
    this.topicNoticeModelProvider2 =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.di.module.TopicNoticeModule_ProvideModelFactory.create(
                builder.topicNoticeModule, topicNoticeModelProvider));
    // Built from the module only and cached, so every get() on this component returns the same
    // View.
    this.topicNoticeViewProvider =
        DoubleCheck.provider(
            TopicNoticeViewFactory.create(
                builder.topicNoticeModule));
    // These adapters are not cached: each get() asks AppComponent again.
    this.errorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_errorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Caching the presenter means the activity injected first and any later ones through this
    // component share one presenter. Its construction is deferred until the first get().
    this.topicNoticePresenterProvider =
        DoubleCheck.provider(
            TopicNoticePresenterFactory.create(
                topicNoticeModelProvider2,
                topicNoticeViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TopicNoticeActivity activity) {
    injectTopicNoticeActivity(activity);
  }

  /**
   * The first call here builds the model, view and presenter, so AppComponent returning null shows
   * up as NullPointerException at inject time rather than at build().
   */
  private TopicNoticeActivity injectTopicNoticeActivity(TopicNoticeActivity instance) {
    // hands the presenter to the activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, topicNoticePresenterProvider.get());
    return instance;
  }

  /**
   * Fields stay null until their setters are called; build() reports whichever required field is
   * still null.
   */
  public static final class Builder {
    private TopicNoticeModule topicNoticeModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the AppComponent check, so only the module is named when both
     * are missing.
     */
    public TopicNoticeComponent build() {
      if (topicNoticeModule == null) {
        throw new IllegalStateException(TopicNoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicNoticeComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null argument never reaches build().
     */
    public Builder topicNoticeModule(TopicNoticeModule topicNoticeModule) {
      this.topicNoticeModule = Preconditions.checkNotNull(topicNoticeModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent on each get(); a null from repositoryManager() throws NullPointerException with the message
   * below.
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
   * Re-queries AppComponent.gson() each time; only the model factory reads it.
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
   * Shared by the model and presenter factories; a null from application() stops either one.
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
   * Adapter over AppComponent.rxErrorHandler() with no caching; a null result throws.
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
   * Adapter over AppComponent.imageLoader() with no caching; a null result throws.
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
   * Used only by the presenter factory; each get() calls AppComponent.appManager() again.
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
