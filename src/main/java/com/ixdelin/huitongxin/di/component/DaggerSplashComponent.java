/*
 * Builds the splash screen's object graph. The Builder takes a SplashModule and an AppComponent,
 * and initialize chains providers from the AppComponent's services to a SplashModel, the
 * RefreshContract model and view, and a SplashPresenter. AppComponent services are looked up each
 * time they are needed. The model, both contracts and the presenter sit behind DoubleCheck and are
 * built at most once per component. inject places the presenter into a SplashActivity, and the
 * first such call causes the chain to be created.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.SplashModelFactory;
import com.ixdelin.huitongxin.di.module.SplashModule;
import com.ixdelin.huitongxin.di.module.SplashViewFactory;
import com.ixdelin.huitongxin.mvp.contract.RefreshContract;
import com.ixdelin.huitongxin.mvp.model.SplashModel;
import com.ixdelin.huitongxin.mvp.presenter.SplashPresenter;
import com.ixdelin.huitongxin.mvp.presenter.SplashPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.SplashActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Set once in initialize. Providers wrapped with DoubleCheck remember the first object they
   * create.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  /**
   * One SplashModel per component, since the wrapping DoubleCheck returns its first result on
   * every later get.
   */
  private Provider<SplashModel> splashModel;

  private Provider<RefreshContract.Model> modelContract;

  private Provider<RefreshContract.View> viewContract;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appLifecycle;

  /**
   * First get creates model, RefreshContract model and view, and presenter; later gets reuse that
   * presenter.
   */
  private Provider<SplashPresenter> presenter;

  /**
   * Private; Builder.build is the only way in, and it has already validated the inputs.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies: a factory stores the provider references it
   * receives, so any provider passed on before its own line is assigned would be stored as null
   * and fail only when get runs.
   */
  private void initialize(final Builder builder) {

    // These first three adapters are needed by the model factory just below.
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // The fully qualified model-package SplashModelFactory creates the concrete SplashModel; the
    // imported SplashModelFactory belongs to the module.
    this.splashModel =
        dagger.internal.DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.SplashModelFactory.create(
                appManager, gson, application));
    // The module's factory receives builder.module plus the cached model and produces the
    // RefreshContract.Model.
    this.modelContract =
        dagger.internal.DoubleCheck.provider(SplashModelFactory.create(builder.module, splashModel));
    // The RefreshContract.View comes from the module, not from the activity later passed to
    // inject.
    this.viewContract = dagger.internal.DoubleCheck.provider(SplashViewFactory.create(builder.module));
    // Presenter-only dependencies, read from the AppComponent on each get and not cached here.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycle = new AppLifecycleProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            SplashPresenterFactory.create(
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appLifecycle));
  }

  @Override
  public void inject(SplashActivity activity) {
    // The activity is changed in place; injectActivity's return value is unused.
    injectActivity(activity);
  }

  private SplashActivity injectActivity(SplashActivity instance) {
    // This is where the lazy chain is first built. Injecting a second activity through the same
    // component passes it the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Collects the module and AppComponent; both are mandatory.
   */
  public static final class Builder {
    private SplashModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public SplashComponent build() {
      // A missing SplashModule is reported here by name through IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      // The same check for the AppComponent, which every adapter class depends on.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule module) {
      // Null is rejected at once with NullPointerException; calling again overwrites the earlier
      // module.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Same null rule as the module setter.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter from AppComponent.repositoryManager to the Provider type the model factory expects.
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
      // Runs the accessor on every get and throws NullPointerException with this message when it
      // returns null.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the model factory.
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
   * One instance is shared by the model factory and the presenter factory.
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
   * Provides the RxErrorHandler argument of the presenter factory.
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
   * Provides the ImageLoader argument of the presenter factory.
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
   * Provides the AppManager that initialize keeps in appLifecycle.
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
      // Not cached: each get queries the AppComponent again.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
