/*
 * Builds the object graph for the topic detail screen and installs its presenter into
 * TopicDetailActivity. Builder collects a TopicDetailModule and an AppComponent, and build()
 * checks that both are set. The constructor then runs initialize, which chains providers in order.
 * Small adapter classes pull app-wide objects from AppComponent. The model is made from the
 * repository manager, Gson and Application, and the module turns it into the contract Model and
 * supplies the View. The presenter factory joins these with the error handler, image loader and
 * app manager, and inject hands the resulting presenter to the activity.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.TopicDetailModule;
import com.ixdelin.huitongxin.di.module.TopicDetailModelFactory;
import com.ixdelin.huitongxin.di.module.TopicDetailViewFactory;
import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;
import com.ixdelin.huitongxin.mvp.model.TopicDetailModel;
import com.ixdelin.huitongxin.mvp.presenter.TopicDetailPresenter;
import com.ixdelin.huitongxin.mvp.presenter.TopicDetailPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each component instance keeps its own cached model, view and presenter, so two components built
 * from the same Builder give two separate presenters.
 */
public final class DaggerTopicDetailComponent implements TopicDetailComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete model, which only feeds topicDetailModelProvider2; the second field is the
   * module's contract-typed binding built on top of it.
   */
  private Provider<TopicDetailModel> topicDetailModelProvider;

  private Provider<TopicDetailContract.Model> topicDetailModelProvider2;

  private Provider<TopicDetailContract.View> topicDetailViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<TopicDetailPresenter> topicDetailPresenterProvider;

  /**
   * Private, so a component can only come from Builder.build(), which has already rejected a
   * missing module or AppComponent before initialize reads them.
   */
  private DaggerTopicDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call receives whatever provider
   * object the field holds at that moment; moving a line above the fields it reads would hand that
   * factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck runs the wrapped factory at most once per component, even with concurrent first
    // calls, and every later get() returns that first model.
    this.topicDetailModelProvider =
        DoubleCheck.provider(com.ixdelin.huitongxin.mvp.model.TopicDetailModelFactory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    this.topicDetailModelProvider2 =
        DoubleCheck.provider(
            TopicDetailModelFactory.create(
                builder.topicDetailModule, topicDetailModelProvider));
    // The view depends on the module alone, with no other provider as input.
    this.topicDetailViewProvider =
        DoubleCheck.provider(
            TopicDetailViewFactory.create(
                builder.topicDetailModule));
    // These three adapters are not wrapped in DoubleCheck, so AppComponent is asked again on every
    // read.
    this.errorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_errorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // DoubleCheck does not call the presenter factory until its own first get(), so the presenter
    // is built on the first inject call, not in build(). Injecting two activities through one
    // component gives both the same presenter.
    this.topicDetailPresenterProvider =
        DoubleCheck.provider(
            TopicDetailPresenterFactory.create(
                topicDetailModelProvider2,
                topicDetailViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(TopicDetailActivity activity) {
    injectTopicDetailActivity(activity);
  }

  /**
   * inject ignores the instance returned here.
   */
  private TopicDetailActivity injectTopicDetailActivity(TopicDetailActivity instance) {
    // hands the presenter to the activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, topicDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated, and the last value is the one kept.
   */
  public static final class Builder {
    private TopicDetailModule topicDetailModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if both inputs are missing the message names
     * TopicDetailModule; each message is the canonical class name followed by "must be set".
     */
    public TopicDetailComponent build() {
      if (topicDetailModule == null) {
        throw new IllegalStateException(TopicDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicDetailComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once, so build()'s null check only catches a
     * setter that was never called.
     */
    public Builder topicDetailModule(TopicDetailModule topicDetailModule) {
      this.topicDetailModule = Preconditions.checkNotNull(topicDetailModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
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
   * Same pattern as above: no caching, and a null result from gson() throws.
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
   * Shared by the model factory and the presenter factory, and a null from application() fails in either.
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
   * Reads AppComponent.rxErrorHandler() on each get() and throws NullPointerException on a null
   * result, like the other adapters.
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
   * Consumed only by the presenter factory, and it does not cache.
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
