/*
 * Supplies MineSettingActivity with a MineSettingPresenter. The builder takes the
 * MineSettingModule through module and the AppComponent through initialize, and build refuses to
 * proceed if either is absent. The constructor's private initialize then links the providers in
 * dependency order. The AppComponent adapters come first, then the cached concrete model, its
 * TextContract.Model binding, the TextContract.View, and finally the presenter. inject fetches the
 * presenter and assigns it to the activity's mPresenter. DoubleCheck caching means one component
 * instance hands out a single model, view and presenter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.MineSettingModule;
import com.ixdelin.huitongxin.di.module.MineSettingModelFactory;
import com.ixdelin.huitongxin.di.module.MineSettingViewFactory;
import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.ixdelin.huitongxin.mvp.model.MineSettingModel;
import com.ixdelin.huitongxin.mvp.presenter.MineSettingPresenter;
import com.ixdelin.huitongxin.mvp.presenter.MineSettingPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.MineSettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMineSettingComponent implements MineSettingComponent {
  /**
   * This provider and the gson, application, error-handler, image-loader and app-manager providers
   * read through to AppComponent on each get and keep nothing.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete MineSettingModel is built on first demand from the repository manager, Gson and
   * Application, and reused afterwards.
   */
  private Provider<MineSettingModel> mineSettingModelProvider;

  /**
   * The TextContract.Model binding that the presenter consumes, produced by the MineSettingModule
   * from the concrete-model provider.
   */
  private Provider<TextContract.Model> provideMineSettingModelProvider;

  /**
   * The TextContract.View from the module, cached once per component.
   */
  private Provider<TextContract.View> provideMineSettingViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The first get creates the presenter together with its model and view. Later gets return the
   * cached one.
   */
  private Provider<MineSettingPresenter> mineSettingPresenterProvider;

  /**
   * Only build invokes this constructor, after its checks have guaranteed a non-null module and
   * AppComponent.
   */
  private DaggerMineSettingComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The create calls copy in the current provider references, so a dependency must be assigned
   * above the line that passes it. Swapping lines would hand a null provider to a factory. No
   * objects are built here.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // Written with its full package because the imported di.module MineSettingModelFactory is a
    // separate class with the same simple name.
    this.mineSettingModelProvider =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.MineSettingModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Combines builder.mineSettingModule with the cached concrete model into the contract-typed
    // binding.
    this.provideMineSettingModelProvider =
        DoubleCheck.provider(
            MineSettingModelFactory.create(
                builder.mineSettingModule, mineSettingModelProvider));

    // Depends only on the module. DoubleCheck ensures the view factory runs at most once.
    this.provideMineSettingViewProvider =
        DoubleCheck.provider(
            MineSettingViewFactory.create(builder.mineSettingModule));

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // The parameter order of MineSettingPresenterFactory.create is model, view, error handler,
    // application, image loader, app manager, and this list follows it exactly.
    this.mineSettingPresenterProvider =
        DoubleCheck.provider(
            MineSettingPresenterFactory.create(
                provideMineSettingModelProvider,
                provideMineSettingViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MineSettingActivity activity) {
    injectMineSettingActivity(activity);
  }

  /**
   * inject ignores the returned instance; what matters is the call to BaseActivity_MembersInjector.injectMPresenter.
   */
  private MineSettingActivity injectMineSettingActivity(MineSettingActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mineSettingPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineSettingModule mineSettingModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * A skipped setter triggers IllegalStateException naming the missing type, for example
     * "com.ixdelin.huitongxin.di.module.MineSettingModule must be set", before any wiring.
     */
    public MineSettingComponent build() {
      if (mineSettingModule == null) {
        throw new IllegalStateException(
            MineSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineSettingComponent(this);
    }

    /**
     * Sets the module. A null argument throws NullPointerException immediately, and a repeated
     * call replaces the previous module.
     */
    public Builder module(MineSettingModule mineSettingModule) {
      this.mineSettingModule = Preconditions.checkNotNull(mineSettingModule);
      return this;
    }

    /**
     * Despite its name, this only stores the AppComponent and returns the builder for chaining. It
     * is separate from the component's private initialize(Builder), which runs later inside the
     * constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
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

  /**
   * Turns AppComponent.gson into a Provider for the concrete model. Each get goes back to
   * AppComponent.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // If AppComponent returns null, this throws NullPointerException with the given message
      // instead of letting the model receive null.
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

  /**
   * Adapts AppComponent.rxErrorHandler for the presenter. No value is cached in this class.
   */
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
