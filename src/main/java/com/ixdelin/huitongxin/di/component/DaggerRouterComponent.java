/*
 * Builds a RouterPresenter from a RouterModule and a framework AppComponent, then stores it in a
 * RouterActivity. The Builder collects both inputs, and build() creates the component, whose
 * initialize() wires a chain of providers. AppComponent values feed the RouterModel. The model and
 * the module feed the ScanContract bindings. Those bindings, plus more AppComponent values, feed
 * the presenter. inject() pulls the presenter from that chain and sets it into the activity. The
 * model, both bindings and the presenter are cached per component instance, while AppComponent
 * values are fetched anew on each request.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.RouterModule;
import com.ixdelin.huitongxin.di.module.RouterViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ScanContract;
import com.ixdelin.huitongxin.mvp.model.RouterModel;
import com.ixdelin.huitongxin.mvp.model.RouterModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.RouterPresenter;
import com.ixdelin.huitongxin.mvp.presenter.RouterPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.RouterActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerRouterComponent implements RouterComponent {
  /**
   * These providers forward to the AppComponent. Unlike routerModel, modelBinding, viewBinding and
   * presenter, they hold no value between calls.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsProvider;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * initialize wraps this in DoubleCheck. The first get() builds the RouterModel and every later
   * get() on this component returns that same object.
   */
  private Provider<RouterModel> routerModel;

  private Provider<ScanContract.Model> modelBinding;

  private Provider<ScanContract.View> viewBinding;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<RouterPresenter> presenter;

  /**
   * Private, so the only way in is Builder.build(), which has already confirmed that both the
   * module and the AppComponent are non-null.
   */
  private DaggerRouterComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters here. Each factory receives the provider fields as they stand at the moment of
   * the call, so a line moved below its users would hand those factories a null provider.
   * armsProvider, gson and application come first, and the presenter comes last.
   */
  private void initialize(final Builder builder) {

      this.armsProvider = new ArmsProvider(builder.appComponent);

      this.gson = new GsonProvider(builder.appComponent);

      this.application = new ApplicationProvider(builder.appComponent);

      // This RouterModelFactory is the imported one from the mvp.model package. The next line's
      // factory shares the simple name but lives in di.module, hence its full name.
      this.routerModel = DoubleCheck.provider(RouterModelFactory.create(armsProvider, gson, application));

      // Turns the cached RouterModel into the ScanContract.Model binding by way of builder.module.
      this.modelBinding = DoubleCheck.provider(com.ixdelin.huitongxin.di.module.RouterModelFactory.create(builder.module, routerModel));

      // Cached like the model, and read from the module given to routerModule.
      this.viewBinding = DoubleCheck.provider(RouterViewFactory.create(builder.module));

      this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

      this.imageLoader = new ImageLoaderProvider(builder.appComponent);

      this.appManager = new AppManagerProvider(builder.appComponent);

      // Takes six providers. Because it is cached, every inject() on one component hands out the
      // same RouterPresenter.
      this.presenter = DoubleCheck.provider(RouterPresenterFactory.create(modelBinding, viewBinding, rxErrorHandler, application, imageLoader, appManager));

  }

  /**
   * Example: inject(a) then inject(b) on one component give a and b the same presenter object. A
   * second component built by the Builder gives a different one.
   */
  @Override
  public void inject(RouterActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns the instance it was given; inject() discards that result.
   */
  private RouterActivity injectActivity(RouterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Setters reject a null argument at once with NullPointerException, and build() rejects an unset
   * field with IllegalStateException.
   */
  public static final class Builder {
    private RouterModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public RouterComponent build() {
      // The module is checked first, so with neither input set, the message names RouterModule.
      if (module == null) {
        throw new IllegalStateException(RouterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRouterComponent(this);
    }

    public Builder routerModule(RouterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Sets the AppComponent despite its name. It does not run the component's initialize(), which
     * only happens later inside the constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Shares the builder's AppComponent with the other five nested providers. Only the model factory
   * uses this one and gson.
   */
  private static class ArmsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ArmsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // The result is not cached, so a null from appComponent.repositoryManager() throws NullPointerException with
      // this message on every get().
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
   * The only AppComponent-backed provider passed to both the model factory and the presenter
   * factory.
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
   * Like rxErrorHandler and imageLoader, this provider is used only by the presenter factory.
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
