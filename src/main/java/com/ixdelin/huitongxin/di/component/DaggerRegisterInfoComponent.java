/*
 * Supplies RegisterInfoActivity with a RegisterInfoPresenter. Builder takes a RegisterInfoModule
 * and an AppComponent, build() refuses to continue while either is missing, and the private
 * constructor hands off to initialize(). There, AppComponent accessors feed RegisterInfoModel, the
 * model and module become the AccountContract model and view bindings, and the presenter factory
 * combines those with app-wide services. Callers set both parts, build(), and then inject().
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.RegisterInfoModelFactory;
import com.ixdelin.huitongxin.di.module.RegisterInfoModule;
import com.ixdelin.huitongxin.di.module.RegisterInfoViewFactory;
import com.ixdelin.huitongxin.mvp.contract.AccountContract;
import com.ixdelin.huitongxin.mvp.model.RegisterInfoModel;
import com.ixdelin.huitongxin.mvp.presenter.RegisterInfoPresenter;
import com.ixdelin.huitongxin.mvp.presenter.RegisterInfoPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.RegisterInfoActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires RegisterInfoActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerRegisterInfoComponent implements RegisterInfoComponent2 {
  /**
   * Message of the NullPointerException that checkNotNull throws for a null AppComponent result.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set once in initialize(); DoubleCheck makes all injects through this component share one
   * presenter.
   */
  private Provider<RegisterInfoPresenter> presenter;

  private DaggerRegisterInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The lambdas keep this reference and check for null only inside get(), so a missing service
    // fails at first use instead of during build().
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Needs the repository manager, Gson and application providers above; caching gives the
    // AccountContract model binding a single RegisterInfoModel.
    Provider<RegisterInfoModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.RegisterInfoModelFactory.create(repositoryManager, gson, application));
    Provider<AccountContract.Model> modelBinding = DoubleCheck.provider(RegisterInfoModelFactory.create(builder.module, model));
    // Depends only on the module, which build() has already confirmed is non-null.
    Provider<AccountContract.View> viewBinding = DoubleCheck.provider(RegisterInfoViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(RegisterInfoPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(RegisterInfoActivity target) {
    // The first get() builds the presenter from the cached bindings; a later inject receives the
    // same instance.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private RegisterInfoModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public RegisterInfoComponent2 build() {
      // The module is tested before AppComponent, so an empty Builder reports RegisterInfoModule.
      if (module == null) {
        throw new IllegalStateException(RegisterInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterInfoComponent(this);
    }

    /**
     * Null throws NullPointerException at once; calling again keeps only the newest module.
     */
    public Builder registerInfoModule(RegisterInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the AppComponent; the providers are wired when build() runs the constructor.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
