/*
 * Supplies a TopicFragment with its presenter. The Builder takes a TopicModule and an
 * AppComponent. initialize links providers from the AppComponent's shared services through
 * TopicModel and the TopicContract model and view to a TopicPresenter. Shared services are fetched
 * from the AppComponent on each request. The model, both contracts and the presenter are
 * DoubleCheck-cached once per component. inject writes the presenter into the fragment through the
 * BaseFragment members injector, so the first injection is what builds the chain.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.TopicModelFactory;
import com.ixdelin.huitongxin.di.module.TopicModule;
import com.ixdelin.huitongxin.di.module.TopicViewFactory;
import com.ixdelin.huitongxin.mvp.contract.TopicContract;
import com.ixdelin.huitongxin.mvp.model.TopicModel;
import com.ixdelin.huitongxin.mvp.presenter.TopicPresenter;
import com.ixdelin.huitongxin.mvp.presenter.TopicPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.TopicFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTopicComponent implements TopicFragmentComponent {
  /**
   * Each provider field is set once in initialize. DoubleCheck-wrapped fields return their first
   * object for the component's lifetime.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  /**
   * A single TopicModel per component, shared by everything that asks for TopicContract.Model
   * here.
   */
  private Provider<TopicModel> topicModel;

  private Provider<TopicContract.Model> modelContract;

  private Provider<TopicContract.View> viewContract;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appLifecycle;

  /**
   * Its first get builds the full chain; later gets hand back the same TopicPresenter.
   */
  private Provider<TopicPresenter> presenter;

  /**
   * Private, so the builder's checks always run first.
   */
  private DaggerTopicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the provider references passed in, so each field must be assigned before any
   * line that passes it on; otherwise the factory would hold null and fail only at get time.
   */
  private void initialize(final Builder builder) {

    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // The model-package TopicModelFactory, written out in full to tell it apart from the imported
    // module factory.
    this.topicModel =
        dagger.internal.DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.TopicModelFactory.create(
                appManager, gson, application));
    // The module, via builder.module, decides how the cached TopicModel is exposed as
    // TopicContract.Model.
    this.modelContract = dagger.internal.DoubleCheck.provider(TopicModelFactory.create(builder.module, topicModel));
    // The TopicContract.View is taken from the module rather than from the fragment passed to
    // inject.
    this.viewContract = dagger.internal.DoubleCheck.provider(TopicViewFactory.create(builder.module));
    // Looked up from the AppComponent on every get, without caching.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycle = new AppLifecycleProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            TopicPresenterFactory.create(
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appLifecycle));
  }

  @Override
  public void inject(TopicFragment fragment) {
    // The fragment is filled in place and the return value is ignored.
    injectFragment(fragment);
  }

  private TopicFragment injectFragment(TopicFragment instance) {
    // Uses the fragment members injector, not the activity one. A second fragment injected by the
    // same component receives the same presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * The setters here are named setModule and setAppComponent. Both inputs are required before
   * build.
   */
  public static final class Builder {
    private TopicModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public TopicFragmentComponent build() {
      // A missing TopicModule is reported by name through IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(TopicModule.class.getCanonicalName() + " must be set");
      }
      // Also required, since every adapter class reads from it.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when both fields are non-null.
      return new DaggerTopicComponent(this);
    }

    public Builder setModule(TopicModule module) {
      // A null module throws NullPointerException at once; a second call replaces the first value.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Same null rule for the AppComponent.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager into a Provider for the model factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provide();
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      // Each get runs the accessor again and throws NullPointerException with this message if it
      // yields null.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the model factory.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return provide();
    }

    public com.google.gson.Gson provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This one instance goes to both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provide();
    }

    public Application provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the presenter factory the AppComponent's RxErrorHandler.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provide();
    }

    public RxErrorHandler provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the presenter factory the AppComponent's ImageLoader.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return provide();
    }

    public com.jess.arms.http.imageloader.ImageLoader provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs the appLifecycle field with the AppComponent's AppManager.
   */
  private static class AppLifecycleProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppLifecycleProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provide();
    }

    public com.jess.arms.integration.AppManager provide() {
      // Re-queried on every get, and null-checked like the others.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
