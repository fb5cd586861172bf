/*
 * Wires the set-money screen together. A Builder collects a SetMoneyModule and an AppComponent,
 * and initialize turns them into a chain of javax.inject providers. Shared services (repository
 * manager, Gson, Application, error handler, image loader, AppManager) are read from the
 * AppComponent each time they are asked for. The SetMoneyModel, the SignContract model and view,
 * and the SetMoneyPresenter are each wrapped in DoubleCheck, so each is built once per component.
 * Calling inject hands a SetMoneyActivity its presenter, and that first call is what builds the
 * model-to-presenter chain.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.SetMoneyModelFactory;
import com.ixdelin.huitongxin.di.module.SetMoneyModule;
import com.ixdelin.huitongxin.di.module.SetMoneyViewFactory;
import com.ixdelin.huitongxin.mvp.contract.SignContract;
import com.ixdelin.huitongxin.mvp.model.SetMoneyModel;
import com.ixdelin.huitongxin.mvp.presenter.SetMoneyPresenter;
import com.ixdelin.huitongxin.mvp.presenter.SetMoneyPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.SetMoneyActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSetMoneyComponent implements SetMoneyComponent {
  /**
   * Every provider field is assigned once in initialize and never changed. The ones wrapped in
   * DoubleCheck keep their first result for the life of this component.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  /**
   * Cached after the first get, so within one component the SignContract.Model provider below
   * always wraps the same SetMoneyModel.
   */
  private Provider<SetMoneyModel> setMoneyModel;

  private Provider<SignContract.Model> modelContract;

  private Provider<SignContract.View> viewContract;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appLifecycle;

  /**
   * Top of the graph: its first get builds the model, both contracts and the presenter in one
   * pass, and later gets return that same presenter.
   */
  private Provider<SetMoneyPresenter> presenter;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerSetMoneyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the Provider objects passed to it. Every field must be
   * assigned before a later line hands it on; moving the presenter line above modelContract would
   * give the factory a null provider that fails only on get.
   */
  private void initialize(final Builder builder) {

    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // The fully qualified model-package factory builds the concrete SetMoneyModel from the
    // appManager, gson and application providers. The imported factory on the next statement is
    // the module's.
    this.setMoneyModel =
        dagger.internal.DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.SetMoneyModelFactory.create(
                appManager, gson, application));
    // Takes builder.module, so the module decides how the cached SetMoneyModel is exposed as the
    // SignContract.Model the presenter receives.
    this.modelContract =
        dagger.internal.DoubleCheck.provider(SetMoneyModelFactory.create(builder.module, setMoneyModel));
    // The view comes from the module, not from the activity passed to inject, and DoubleCheck
    // keeps the first view returned.
    this.viewContract = dagger.internal.DoubleCheck.provider(SetMoneyViewFactory.create(builder.module));
    // These three read straight from the AppComponent on every get and are not cached by this
    // component.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycle = new AppLifecycleProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            SetMoneyPresenterFactory.create(
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appLifecycle));
  }

  @Override
  public void inject(SetMoneyActivity activity) {
    // The activity is filled in place; the value returned by injectActivity is dropped.
    injectActivity(activity);
  }

  private SetMoneyActivity injectActivity(SetMoneyActivity instance) {
    // The first get builds the whole chain. A second inject on the same component receives the
    // same presenter, so two activities injected by one component would share it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Each setter rejects null at once and build rejects a missing input, so a component never
   * starts with a null module or AppComponent.
   */
  public static final class Builder {
    private SetMoneyModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public SetMoneyComponent build() {
      // A missing module fails here with IllegalStateException naming SetMoneyModule, instead of
      // as a null inside a factory later.
      if (module == null) {
        throw new IllegalStateException(SetMoneyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetMoneyComponent(this);
    }

    public Builder setMoneyModule(SetMoneyModule module) {
      // checkNotNull throws NullPointerException on null, so a null argument fails at the call
      // site; calling the setter twice keeps the last value.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to the Provider interface, so the factories take it like any
   * other dependency.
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
      // Calls the accessor on every get, with no caching, and throws NullPointerException with
      // this message if it returns null.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * The model factory and the presenter factory both receive this same provider instance.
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
   * Same pattern as the classes above: one AppComponent accessor, null-checked on each call.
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
   * Supplies the AppManager that initialize stores as appLifecycle and passes last to the
   * presenter factory.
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
