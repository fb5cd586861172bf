/*
 * Assembles the topic list screen's dependencies and gives TopicListActivity its presenter. The
 * caller sets a TopicListModule and an AppComponent on the Builder, and build() fails if either is
 * missing. initialize links adapters over AppComponent, a cached model built from the repository
 * manager, Gson and Application, and the module's MenuContract model and view. A cached
 * TopicListPresenter built from those plus the error handler, image loader and app manager is then
 * stored on the activity by inject.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.TopicListModule;
import com.ixdelin.huitongxin.di.module.TopicListModelFactory;
import com.ixdelin.huitongxin.di.module.TopicListViewFactory;
import com.ixdelin.huitongxin.mvp.contract.MenuContract;
import com.ixdelin.huitongxin.mvp.model.TopicListModel;
import com.ixdelin.huitongxin.mvp.presenter.TopicListPresenter;
import com.ixdelin.huitongxin.mvp.presenter.TopicListPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicListActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All caching is per instance, so a fresh component from build() starts with no model, view or
 * presenter yet created.
 */
public final class DaggerTopicListComponent implements TopicListComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Concrete model, used only as input to the module's MenuContract.Model binding in
   * topicListModelProvider2.
   */
  private Provider<TopicListModel> topicListModelProvider;

  private Provider<MenuContract.Model> topicListModelProvider2;

  private Provider<MenuContract.View> topicListViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<TopicListPresenter> topicListPresenterProvider;

  /**
   * Reachable only through Builder.build(), which guarantees both inputs are non-null before
   * initialize uses them.
   */
  private DaggerTopicListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is given the provider objects already stored in the fields, so a
   * provider must be assigned before any line that passes it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Wrapped in DoubleCheck, so the model factory runs once per component and later get() calls
    // reuse that model.
    this.topicListModelProvider =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.TopicListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module converts the cached concrete model into the MenuContract.Model that the presenter
    // factory takes.
    this.topicListModelProvider2 =
        DoubleCheck.provider(
            TopicListModelFactory.create(
                builder.topicListModule, topicListModelProvider));
    this.topicListViewProvider =
        DoubleCheck.provider(
            TopicListViewFactory.create(
                builder.topicListModule));
    // Left uncached on purpose of the wiring: each read goes back to AppComponent rather than
    // keeping a copy here.
    this.errorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_errorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Nothing upstream is built until this provider's first get(), which happens in
    // injectTopicListActivity. After that, every inject through this component reuses the same
    // presenter.
    this.topicListPresenterProvider =
        DoubleCheck.provider(
            TopicListPresenterFactory.create(
                topicListModelProvider2,
                topicListViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TopicListActivity activity) {
    injectTopicListActivity(activity);
  }

  /**
   * Reading the provider here triggers the whole chain the first time, so a null returned by any
   * AppComponent method surfaces now as NullPointerException.
   */
  private TopicListActivity injectTopicListActivity(TopicListActivity instance) {
    // hands the presenter to the activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, topicListPresenterProvider.get());
    return instance;
  }

  /**
   * A Builder can be reused: build() leaves its fields set, and each call returns a new,
   * independent component.
   */
  public static final class Builder {
    private TopicListModule topicListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * If both fields are null, only the module error is reported because it is checked first.
     */
    public TopicListComponent build() {
      if (topicListModule == null) {
        throw new IllegalStateException(TopicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicListComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately instead of being stored.
     */
    public Builder topicListModule(TopicListModule topicListModule) {
      this.topicListModule = Preconditions.checkNotNull(topicListModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent again and throws NullPointerException if repositoryManager() returns null.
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
   * Uncached adapter over AppComponent.gson(), read only by the model factory.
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
   * Passed to both the model and the presenter factories; a null from application() fails whichever asks
   * first.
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
   * Uncached adapter over AppComponent.imageLoader(); a null result throws.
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
   * Returns AppComponent.appManager() each time, and only the presenter factory reads it.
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
