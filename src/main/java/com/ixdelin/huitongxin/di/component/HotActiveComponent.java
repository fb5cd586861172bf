/*
 * Builds the object graph for HotActiveFragment and injects its HotActivePresenter. The Builder
 * must receive a HotActiveModule and an AppComponent before build(); build() then constructs the
 * component, whose initialize links every provider. Application-wide objects come from the
 * AppComponent through adapter providers that call it on each get(). The model, the ActiveContract
 * model and view, and the presenter are memoized with DoubleCheck, so each exists once per
 * component. A fragment is injected by calling inject(), which pulls the presenter and everything
 * beneath it.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.HotActiveModule;
import com.ixdelin.huitongxin.di.module.HotActiveModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.HotActiveModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ActiveContract;
import com.ixdelin.huitongxin.mvp.model.HotActiveModel;
import com.ixdelin.huitongxin.mvp.model.HotActiveModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.HotActivePresenter;
import com.ixdelin.huitongxin.mvp.presenter.HotActivePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.HotActiveFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All ten provider fields are set once by initialize and never reassigned. The component carries
 * no other mutable state.
 */
public final class HotActiveComponent implements HotActiveComponent2 {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  private Provider<HotActiveModel> hotActiveModel;

  private Provider<ActiveContract.Model> contractModel;

  private Provider<ActiveContract.View> contractView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<HotActivePresenter> hotActivePresenter;

  /**
   * Private so that instances come only from Builder.build(), after both required inputs have been
   * validated.
   */
  private HotActiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order follows the dependency order. Factories take the current value of a provider
   * field, so a field read before its assignment would pass null into the factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // The HotActiveModel is built from the repository manager, Gson and Application providers
    // declared just above. DoubleCheck makes the first get() create it and returns the same object
    // afterwards.
    this.hotActiveModel =
        dagger.internal.DoubleCheck.provider(HotActiveModelFactory.create(repositoryManager, gson, application));

    // The module converts the concrete HotActiveModel into the ActiveContract.Model type the
    // presenter expects. The result is cached so the module method runs at most once.
    this.contractModel =
        dagger.internal.DoubleCheck.provider(
            HotActiveModule_ProvideModelFactory.create(builder.hotActiveModule, hotActiveModel));

    // The view is supplied by the module alone and cached like the model.
    this.contractView =
        dagger.internal.DoubleCheck.provider(
            HotActiveModule_ProvideViewFactory.create(builder.hotActiveModule));

    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // The last link in the chain. The six providers are captured here, but the presenter is not
    // created until someone calls get().
    this.hotActivePresenter =
        dagger.internal.DoubleCheck.provider(
            HotActivePresenterFactory.create(
                contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(HotActiveFragment fragment) {
    // inject has no return value, so the instance returned by the helper is discarded.
    injectHotActiveFragment(fragment);
  }

  /**
   * Calling hotActivePresenter.get() here is what triggers construction of the whole graph.
   * Repeated injections through the same component reuse that presenter.
   */
  private HotActiveFragment injectHotActiveFragment(HotActiveFragment instance) {
    // Hands the presenter to the fragment
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, hotActivePresenter.get());
    return instance;
  }

  /**
   * Calls appComponent.appManager() on every get(). A null result becomes a NullPointerException with the
   * message below rather than a null dependency.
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
   * Same rule, using appComponent.application(). This provider is shared by the model and the presenter.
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
   * Collects the HotActiveModule and the AppComponent. Both are mandatory and have no defaults.
   */
  public static final class Builder {
    private HotActiveModule hotActiveModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type, checking the module before the
     * AppComponent. If both are set, it returns a fresh HotActiveComponent through its
     * HotActiveComponent2 interface.
     */
    public HotActiveComponent2 build() {
      if (hotActiveModule == null) {
        throw new IllegalStateException(
            HotActiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HotActiveComponent(this);
    }

    public Builder hotActiveModule(HotActiveModule hotActiveModule) {
      // A null module is rejected here with NullPointerException, so build() only sees null when
      // this setter was never called.
      this.hotActiveModule = dagger.internal.Preconditions.checkNotNull(hotActiveModule);
      return this;
    }

    /**
     * Stores the AppComponent after a null check. No providers are created until build().
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
