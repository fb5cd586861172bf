/*
 * Assembles the dependencies of PasswordLoginActivity through Dagger providers. A Builder collects
 * a PasswordLoginModule and the shared AppComponent, and build checks both before initialize links
 * the providers in dependency order. Repository manager, Gson, Application, error handler, image
 * loader and app manager are looked up from the AppComponent whenever asked. The password-login
 * model, the LoginContract model and view, and the presenter are each kept as one instance per
 * component. inject gives that presenter to the activity.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.PasswordLoginModule;
import com.ixdelin.huitongxin.di.module.PasswordLoginViewFactory;
import com.ixdelin.huitongxin.mvp.contract.LoginContract;
import com.ixdelin.huitongxin.mvp.model.PasswordLoginModel;
import com.ixdelin.huitongxin.mvp.model.PasswordLoginModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.PasswordLoginPresenter;
import com.ixdelin.huitongxin.mvp.presenter.PasswordLoginPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.PasswordLoginActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PasswordLoginComponentImpl implements PasswordLoginComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> integrationManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<PasswordLoginModel> modelProvider;

  private Provider<LoginContract.Model> contractModelProvider;

  private Provider<LoginContract.View> contractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<PasswordLoginPresenter> presenterProvider;

  /**
   * Reachable only through Builder.build, which guarantees module and appComponent are non-null
   * here.
   */
  private PasswordLoginComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are wired strictly in dependency order because factories receive the provider objects
   * themselves; a field used before its assignment would still be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.integrationManagerProvider =
        new IntegrationManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Wrapped in DoubleCheck, so the model is created on the first get and reused afterwards, for
    // example by every presenter request on this component.
    this.modelProvider = DoubleCheck.provider(PasswordLoginModelFactory.create( integrationManagerProvider,  gsonProvider,  applicationProvider));


    // The fully qualified factory belongs to the module package; it combines the module with the
    // cached model provider to produce the LoginContract.Model.
    this.contractModelProvider = DoubleCheck.provider(com.ixdelin.huitongxin.di.module.PasswordLoginModelFactory.create(builder.module, modelProvider));

    // Supplied only by the module and cached, so repeated lookups return one view per component.
    this.contractViewProvider = DoubleCheck.provider(PasswordLoginViewFactory.create(builder.module));

    this.rxErrorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The presenter factory receives six providers; app-level ones are not cached, so each
    // presenter construction asks the AppComponent afresh, but DoubleCheck means construction
    // happens once.
    this.presenterProvider =
        DoubleCheck.provider(
            PasswordLoginPresenterFactory.create(
                contractModelProvider,
                contractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(PasswordLoginActivity activity) {
    injectActivity(activity);
  }

  /**
   * Stores the cached presenter into the activity's mPresenter member and returns the activity
   * unchanged.
   */
  private PasswordLoginActivity injectActivity(PasswordLoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PasswordLoginModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when passwordLoginModule or initialize was never
     * called, naming the absent type.
     */
    public PasswordLoginComponent build() {
      if (module == null) {
        throw new IllegalStateException(PasswordLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PasswordLoginComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException here, before build is reached.
     */
    public Builder passwordLoginModule(PasswordLoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get to the AppComponent without storing the result; if that method returns null,
   * checkNotNull throws a NullPointerException with the shown message.
   */
  private static class IntegrationManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    IntegrationManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
