/*
 * Wires a MineFragment to its MinePresenter. A caller gets a Builder, supplies a MineModule and
 * the app-wide AppComponent, and calls build. The private constructor then runs initialize, which
 * turns each AppComponent accessor into a Provider and chains those providers into the model, view
 * and presenter providers. The model, view and presenter providers are wrapped in DoubleCheck, so
 * one component instance creates each of them at most once and then shares it. AppComponent values
 * are fetched again on every get. inject hands that single presenter to the fragment's mPresenter
 * field.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.MineModule;
import com.ixdelin.huitongxin.di.module.MineModelFactory;
import com.ixdelin.huitongxin.di.module.MineViewFactory;
import com.ixdelin.huitongxin.mvp.contract.FeedbackContract;
import com.ixdelin.huitongxin.mvp.model.MineModel;
import com.ixdelin.huitongxin.mvp.presenter.MinePresenter;
import com.ixdelin.huitongxin.mvp.presenter.MinePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMineComponent implements MineComponent {
  /**
   * The repository manager, Gson and Application providers read from AppComponent and store no
   * value of their own. Each get asks the AppComponent again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the concrete MineModel, built from the repository manager, Gson and Application
   * providers. DoubleCheck keeps the first instance for later requests.
   */
  private Provider<MineModel> mineModelProvider;

  /**
   * The same model exposed as FeedbackContract.Model. The MineModule produces it from
   * mineModelProvider, and the presenter receives this interface type.
   */
  private Provider<FeedbackContract.Model> provideMineModelProvider;

  private Provider<FeedbackContract.View> provideMineViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The first get builds the model and view chain behind the presenter. Every later get returns
   * that same presenter.
   */
  private Provider<MinePresenter> minePresenterProvider;

  /**
   * Only Builder.build calls this constructor, and build has already checked both inputs, so
   * initialize never reads a null module or AppComponent from the builder.
   */
  private DaggerMineComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields it
   * depends on, so a field used before its own assignment would be passed as null. Nothing is
   * instantiated here; objects appear only on the first get.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // This name is fully qualified because the imported MineModelFactory from di.module is a
    // different class, the one that adapts the module's binding.
    this.mineModelProvider =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.MineModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Passes the MineModule instance held by the builder at build time, together with the cached
    // concrete-model provider.
    this.provideMineModelProvider =
        DoubleCheck.provider(
            MineModelFactory.create(builder.mineModule, mineModelProvider));

    // The view depends only on the module. With DoubleCheck, the view factory is asked for a value
    // at most once per component.
    this.provideMineViewProvider =
        DoubleCheck.provider(MineViewFactory.create(builder.mineModule));

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // The factory's parameter order is model, view, error handler, application, image loader, app
    // manager. It must stay aligned with MinePresenterFactory.create if the presenter's
    // dependencies change.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenterFactory.create(
                provideMineModelProvider,
                provideMineViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  /**
   * inject discards the returned instance; the work is the call to BaseFragment_MembersInjector.injectMPresenter.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineModule mineModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with IllegalStateException, for example
     * "com.ixdelin.huitongxin.di.module.MineModule must be set", before any wiring happens.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException through checkNotNull, so build sees
     * a null module only when this setter was never called. Calling it twice keeps the last
     * module.
     */
    public Builder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager to a Provider. get calls through on every request and caches
   * nothing.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(
        com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
