/*
 * Wires up the dependencies behind HomePeerFragment and hands the fragment its presenter. A
 * Builder collects a HomePeerModule and an AppComponent, then build() runs the private
 * constructor, which fills every provider field in initialize. Shared services (repository
 * manager, Gson, Application, RxErrorHandler, ImageLoader, AppManager) are read from the
 * AppComponent through small adapter providers. The model, the contract model and view, and the
 * presenter are wrapped in DoubleCheck, so each is built once per component. Callers must run
 * builder(), both setters and build() before inject(); the provider fields are the only state the
 * component keeps.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.HomePeerModule;
import com.ixdelin.huitongxin.di.module.HomePeerModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.HomePeerModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;
import com.ixdelin.huitongxin.mvp.model.HomePeerModel;
import com.ixdelin.huitongxin.mvp.model.HomePeerModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.HomePeerPresenter;
import com.ixdelin.huitongxin.mvp.presenter.HomePeerPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.HomePeerFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each component instance owns its own cached providers. Two components built by separate build()
 * calls therefore give two different presenters, even when they are given the same module and
 * AppComponent.
 */
public final class HomePeerComponent implements HomePeerComponent2 {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  private Provider<HomePeerModel> homePeerModel;

  private Provider<HomePeerContract.Model> contractModel;

  private Provider<HomePeerContract.View> contractView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<HomePeerPresenter> homePeerPresenter;

  /**
   * Only Builder.build() reaches this constructor, and build() has already checked that both
   * inputs are non-null, so initialize reads them without further checks.
   */
  private HomePeerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory stores the field values it is given when it is created. A
   * provider must therefore be assigned before any line that passes it on; moving homePeerModel
   * below contractModel would give the factory null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // DoubleCheck memoizes the result. The first get() runs HomePeerModelFactory, and later calls
    // return that same model, so the contract model built from it is tied to one model object.
    this.homePeerModel =
        dagger.internal.DoubleCheck.provider(HomePeerModelFactory.create(repositoryManager, gson, application));

    this.contractModel =
        dagger.internal.DoubleCheck.provider(
            HomePeerModule_ProvideModelFactory.create(builder.homePeerModule, homePeerModel));

    // The view depends only on the module instance, and it is also cached for the component's
    // lifetime.
    this.contractView =
        dagger.internal.DoubleCheck.provider(
            HomePeerModule_ProvideViewFactory.create(builder.homePeerModule));

    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // The presenter factory receives providers rather than values. The application provider is the
    // same one handed to the model above. Nothing is constructed until the first
    // homePeerPresenter.get().
    this.homePeerPresenter =
        dagger.internal.DoubleCheck.provider(
            HomePeerPresenterFactory.create(
                contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(HomePeerFragment fragment) {
    // The fragment is changed in place, so the helper's return value is not needed and is dropped.
    injectHomePeerFragment(fragment);
  }

  /**
   * The first call builds the model, view and presenter. A later inject on the same component,
   * even into a different fragment, receives the same cached presenter.
   */
  private HomePeerFragment injectHomePeerFragment(HomePeerFragment instance) {
    // Hands the presenter to the fragment
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homePeerPresenter.get());
    return instance;
  }

  /**
   * Calls appComponent.appManager() on each get(). A null result throws NullPointerException with the
   * message below instead of reaching the presenter.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.imageLoader().
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.rxErrorHandler().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.application(). Both the model and the presenter are given this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.gson().
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.repositoryManager().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two required inputs until build(). The setters may be called in any order, and
   * calling one again replaces the earlier value.
   */
  public static final class Builder {
    private HomePeerModule homePeerModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming the
     * first missing type. Each successful call returns a new component, exposed as
     * HomePeerComponent2.
     */
    public HomePeerComponent2 build() {
      if (homePeerModule == null) {
        throw new IllegalStateException(
            HomePeerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomePeerComponent(this);
    }

    public Builder homePeerModule(HomePeerModule homePeerModule) {
      // checkNotNull throws NullPointerException on a null argument, so the error surfaces at this
      // call rather than at build().
      this.homePeerModule = dagger.internal.Preconditions.checkNotNull(homePeerModule);
      return this;
    }

    /**
     * Only stores the AppComponent. The adapter providers that call into it are created later, in
     * the component's initialize, when build() runs the constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
