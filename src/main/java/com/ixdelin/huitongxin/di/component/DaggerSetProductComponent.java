/*
 * Assembles the set-product screen. A Builder gathers a SetProductModule and an AppComponent, then
 * initialize links providers from the AppComponent's shared services through the SetProductModel
 * and the ProductContract model and view up to a SetProductPresenter. The app-wide services are
 * fetched from the AppComponent on each request. The model, both contracts and the presenter are
 * DoubleCheck-wrapped, so each exists once per component. inject gives a SetProductActivity its
 * presenter, and the first call triggers construction of the whole chain.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.SetProductModelFactory;
import com.ixdelin.huitongxin.di.module.SetProductModule;
import com.ixdelin.huitongxin.di.module.SetProductViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ProductContract;
import com.ixdelin.huitongxin.mvp.model.SetProductModel;
import com.ixdelin.huitongxin.mvp.presenter.SetProductPresenter;
import com.ixdelin.huitongxin.mvp.presenter.SetProductPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.SetProductActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSetProductComponent implements SetProductComponent {
  /**
   * All provider fields are set once inside initialize. DoubleCheck-wrapped ones hold their first
   * value for as long as this component lives.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  /**
   * Cached, so every ProductContract.Model handed out by this component wraps one and the same
   * SetProductModel.
   */
  private Provider<SetProductModel> setProductModel;

  private Provider<ProductContract.Model> modelContract;

  private Provider<ProductContract.View> viewContract;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appLifecycle;

  /**
   * Its first get constructs model, contracts and presenter together; every later get returns that
   * instance.
   */
  private Provider<SetProductPresenter> presenter;

  /**
   * Only reachable through Builder.build, after both required inputs have been checked.
   */
  private DaggerSetProductComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider references it is given, so the order of these assignments
   * is the dependency order; a provider used before its own line would be captured as null and
   * fail at get time.
   */
  private void initialize(final Builder builder) {

    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Uses the model-package SetProductModelFactory, fully qualified because the imported name
    // refers to the module's factory.
    this.setProductModel =
        dagger.internal.DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.SetProductModelFactory.create(
                appManager, gson, application));
    // Goes through builder.module, which turns the cached SetProductModel into a
    // ProductContract.Model.
    this.modelContract =
        dagger.internal.DoubleCheck.provider(SetProductModelFactory.create(builder.module, setProductModel));
    // The ProductContract.View is taken from the module, so the module must already hold the view
    // before the presenter is first requested.
    this.viewContract = dagger.internal.DoubleCheck.provider(SetProductViewFactory.create(builder.module));
    // Uncached: each get asks the AppComponent again.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appLifecycle = new AppLifecycleProvider(builder.appComponent);
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            SetProductPresenterFactory.create(
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appLifecycle));
  }

  @Override
  public void inject(SetProductActivity activity) {
    // Fills the activity in place and ignores the returned instance.
    injectActivity(activity);
  }

  private SetProductActivity injectActivity(SetProductActivity instance) {
    // The first get builds everything; further inject calls on this component pass the same
    // presenter, so activities injected by one component share it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Required inputs are checked twice: for null in each setter and for absence in build.
   */
  public static final class Builder {
    private SetProductModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public SetProductComponent build() {
      // Fails fast with IllegalStateException naming SetProductModule when the module setter was
      // never called.
      if (module == null) {
        throw new IllegalStateException(SetProductModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Only reached once both fields are non-null.
      return new DaggerSetProductComponent(this);
    }

    public Builder setProductModule(SetProductModule module) {
      // Throws NullPointerException for a null module; a repeated call replaces the earlier value.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager as a Provider for the model factory.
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
      // No caching here: the accessor runs on every get, and a null result throws
      // NullPointerException with this message.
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
   * The same ApplicationProvider instance feeds both the model factory and the presenter factory.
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
      // Any null from application() surfaces here, on first use, not when the component is built.
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter factory with the AppComponent's RxErrorHandler.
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
   * Like the other adapters, each get delegates to provide, which null-checks the accessor's
   * result.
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
   * Supplies the AppManager stored in the appLifecycle field.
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
      // Re-reads appManager() from the AppComponent on every call.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
