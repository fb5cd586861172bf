/*
 * Wires a SetCompanyPresenter into a SetCompanyActivity, taking a SetCompanyModule and a framework
 * AppComponent from its Builder. initialize() builds providers in dependency order. AppComponent
 * lookups make the SetCompanyModel, the module binds it and the view to CompanyContract, and the
 * presenter factory combines those bindings with four more lookups. inject() pulls the presenter
 * and stores it in the activity. DoubleCheck keeps one model, one pair of bindings and one
 * presenter per component, while AppComponent lookups run on each request.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.SetCompanyModelFactory;
import com.ixdelin.huitongxin.di.module.SetCompanyModule;
import com.ixdelin.huitongxin.di.module.SetCompanyViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CompanyContract;
import com.ixdelin.huitongxin.mvp.model.SetCompanyModel;
import com.ixdelin.huitongxin.mvp.presenter.SetCompanyPresenter;
import com.ixdelin.huitongxin.mvp.presenter.SetCompanyPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.SetCompanyActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSetCompanyComponent implements SetCompanyComponent {
  /**
   * The providers that call into the AppComponent keep no result, so nothing here is shared
   * between calls except the AppComponent itself.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsProvider;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * DoubleCheck-wrapped: created on the first get(), then reused for as long as this component
   * lives.
   */
  private Provider<SetCompanyModel> setCompanyModel;

  private Provider<CompanyContract.Model> modelBinding;

  private Provider<CompanyContract.View> viewBinding;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<SetCompanyPresenter> presenter;

  /**
   * Only Builder.build() constructs this, and only after both inputs are known to be non-null.
   */
  private DaggerSetCompanyComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each factory is handed the field values of that moment. Every provider must therefore already
   * be assigned when a later line uses it, or that factory ends up with null. This is why the
   * lookups come first and the presenter last.
   */
  private void initialize(final Builder builder) {

      this.armsProvider = new ArmsProvider(builder.appComponent);

      this.gson = new GsonProvider(builder.appComponent);

      this.application = new ApplicationProvider(builder.appComponent);

      // The mvp.model SetCompanyModelFactory, spelled out because the imported class with the same
      // simple name is the di.module factory on the next line.
      this.setCompanyModel = DoubleCheck.provider(com.ixdelin.huitongxin.mvp.model.SetCompanyModelFactory.create(armsProvider, gson, application));

      // Maps the cached SetCompanyModel to CompanyContract.Model through builder.module.
      this.modelBinding = DoubleCheck.provider(SetCompanyModelFactory.create(builder.module, setCompanyModel));

      // The view binding is cached once and read from the module passed to setCompanyModule.
      this.viewBinding = DoubleCheck.provider(SetCompanyViewFactory.create(builder.module));

      this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

      this.imageLoader = new ImageLoaderProvider(builder.appComponent);

      this.appManager = new AppManagerProvider(builder.appComponent);

      // With DoubleCheck around it, one presenter serves every activity this component injects.
      this.presenter = DoubleCheck.provider(SetCompanyPresenterFactory.create(modelBinding, viewBinding, rxErrorHandler, application, imageLoader, appManager));

  }

  /**
   * Example: two activities injected via one component share a presenter, while a second component
   * built the same way supplies its own.
   */
  @Override
  public void inject(SetCompanyActivity activity) {
    injectActivity(activity);
  }

  /**
   * Hands back the instance it was given, which inject() does not use.
   */
  private SetCompanyActivity injectActivity(SetCompanyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on a null argument, and build() throws
   * IllegalStateException when either field was never set.
   */
  public static final class Builder {
    private SetCompanyModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public SetCompanyComponent build() {
      // Because the module is tested first, building with nothing set reports SetCompanyModule.
      if (module == null) {
        throw new IllegalStateException(SetCompanyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetCompanyComponent(this);
    }

    public Builder setCompanyModule(SetCompanyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Whatever AppComponent is set here is the one all six nested providers will query.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Shares one AppComponent with five sibling providers. It feeds only the model factory, as does
   * GsonProvider.
   */
  private static class ArmsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ArmsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // No caching, so a null from appComponent.repositoryManager() throws NullPointerException with this message
      // each time get() is called.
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

  /**
   * Passed to both the model factory and the presenter factory.
   */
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

  /**
   * The error handler, image loader and app manager lookups are consumed only by the presenter
   * factory.
   */
  private static class RxErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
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

  /**
   * Re-queries appManager() on each get() and rejects null like the other lookups.
   */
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
