/*
 * Wires and injects VerificationLoginActivity's presenter from a VerificationLoginModule and an
 * AppComponent. initialize links providers in dependency order. AppComponent-backed providers for
 * the repository manager, Gson and Application feed a memoized model, and the module adapts that
 * model to AccountInfoContract.Model and supplies the view. Those, plus the error handler, image
 * loader and app manager, feed a memoized presenter. Nothing is created until inject calls get()
 * on the presenter provider, and the Builder must receive both the module and the AppComponent
 * before build.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.VerificationLoginModule;
import com.ixdelin.huitongxin.di.module.VerificationLoginModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.VerificationLoginViewFactory;
import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;
import com.ixdelin.huitongxin.mvp.model.VerificationLoginModel;
import com.ixdelin.huitongxin.mvp.model.VerificationLoginModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.VerificationLoginPresenter;
import com.ixdelin.huitongxin.mvp.ui.activity.VerificationLoginActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only Builder.build constructs this class, and only after checking that both inputs are set.
 */
@SuppressWarnings("unchecked")
public final class DaggerVerificationLoginComponent implements VerificationLoginComponent {
  /**
   * This is the only binding inject reads directly; the other fields exist to feed its factory.
   */
  private Provider<VerificationLoginPresenter> verificationLoginPresenter;

  private Provider<com.jess.arms.integration.IRepositoryManager> serviceManager;

  private Provider<Gson> gson;

  /**
   * Passed to both the model factory and the presenter factory; it is not memoized, so each get()
   * asks AppComponent again.
   */
  private Provider<Application> application;

  private Provider<VerificationLoginModel> verificationLoginModel;

  private Provider<AccountInfoContract.Model> verificationLoginModelContract;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<AccountInfoContract.View> verificationLoginView;

  private DaggerVerificationLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is assigned before it appears as a factory argument, for example gson and
   * application before verificationLoginModel, and verificationLoginModel before
   * verificationLoginModelContract. Swapping any such pair would hand a null provider to the
   * factory.
   */
  private void initialize(final Builder builder) {
    this.serviceManager = new ServiceManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.verificationLoginModel =
        DoubleCheck.provider(
            VerificationLoginModelFactory.create(serviceManager, gson, application));
    // The module maps the concrete VerificationLoginModel to the AccountInfoContract.Model
    // interface the presenter takes, and DoubleCheck keeps that result to one instance per
    // component.
    this.verificationLoginModelContract =
        DoubleCheck.provider(
            VerificationLoginModule_ProvideModelFactory.create(
                builder.module, verificationLoginModel));
    // The view binding comes from the module alone, with no other providers as inputs.
    this.verificationLoginView =
        DoubleCheck.provider(
            VerificationLoginViewFactory.create(builder.module));
    // The error handler, image loader and app manager stay unmemoized, matching the per-call
    // delegation of their provider classes.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.verificationLoginPresenter =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.presenter.VerificationLoginPresenterFactory.create(
                verificationLoginModelContract,
                verificationLoginView,
                errorHandler,
                application,
                imageLoader,
                appManager));
  }

  @Override
  public void inject(VerificationLoginActivity activity) {
    injectVerificationLoginActivity(activity);
  }

  /**
   * Only mPresenter is set, through the base activity's injector. The first get() creates the
   * presenter, and any later injection through this same component receives that same instance.
   */
  private VerificationLoginActivity injectVerificationLoginActivity(
      VerificationLoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance, verificationLoginPresenter.get());
    return instance;
  }

  public static final class Builder {
    private VerificationLoginModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so a builder with neither set reports
     * VerificationLoginModule in its IllegalStateException.
     */
    public VerificationLoginComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            VerificationLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationLoginComponent(this);
    }

    /**
     * A null argument is rejected at once with a NullPointerException; calling this again
     * overwrites the module.
     */
    public Builder verificationLoginModule(VerificationLoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent under this name only; the component's initialize runs later, inside
     * the constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls repositoryManager() again and turns a null into a NullPointerException with a
   * fixed message; nothing is cached.
   */
  private static class ServiceManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ServiceManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent
              .repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // A null from imageLoader() becomes a NullPointerException with this message at the time of the first
      // request.
      return Preconditions.checkNotNull(appComponent
              .imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for appManager().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent
              .appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for gson(); the Gson it returns goes to the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent
              .gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for application().
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent
              .application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for rxErrorHandler().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent
              .rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
