/*
 * Connects MineInfoActivity to a MineInfoPresenter. Builder collects a MineInfoModule and the
 * shared AppComponent, and build rejects either one if it is missing. The constructor then wires
 * providers in dependency order. The AppComponent adapters come first, then the cached concrete
 * model, its ProfileContract.Model view of it, the ProfileContract.View, and finally the presenter
 * that takes all six. inject asks the presenter provider once per call and stores the result in
 * the activity's mPresenter. Because of DoubleCheck, every call on one component instance yields
 * the same presenter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.MineInfoModule;
import com.ixdelin.huitongxin.di.module.MineInfoModelFactory;
import com.ixdelin.huitongxin.di.module.MineInfoViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ProfileContract;
import com.ixdelin.huitongxin.mvp.model.MineInfoModel;
import com.ixdelin.huitongxin.mvp.presenter.MineInfoPresenter;
import com.ixdelin.huitongxin.mvp.presenter.MineInfoPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.MineInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMineInfoComponent implements MineInfoComponent {
  /**
   * This provider and the gson and application providers delegate to AppComponent on each get.
   * They are not wrapped in DoubleCheck, so they store no values of their own.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete MineInfoModel is created lazily on the first get and then reused, because it is
   * wrapped in DoubleCheck.
   */
  private Provider<MineInfoModel> mineInfoModelProvider;

  /**
   * The model typed as ProfileContract.Model, which is what the presenter actually receives. The
   * module supplies it from mineInfoModelProvider.
   */
  private Provider<ProfileContract.Model> provideMineInfoModelProvider;

  /**
   * The view comes from the MineInfoModule alone, and the component keeps one cached view for its
   * lifetime.
   */
  private Provider<ProfileContract.View> provideMineInfoViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Until inject first calls get, no model, view or presenter object exists.
   */
  private Provider<MineInfoPresenter> mineInfoPresenterProvider;

  /**
   * Reached only through Builder.build after its null checks, so builder.mineInfoModule and
   * builder.appComponent are both set here.
   */
  private DaggerMineInfoComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider objects it is handed, so the assignments must stay in this
   * order. Moving a line above the assignment of a field it reads would pass null into the
   * factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // Fully qualified to tell it apart from the imported di.module MineInfoModelFactory, which
    // builds the contract-typed binding from the module.
    this.mineInfoModelProvider =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.MineInfoModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // The module and the cached concrete-model provider are combined here into the binding typed
    // by the contract interface.
    this.provideMineInfoModelProvider =
        DoubleCheck.provider(
            MineInfoModelFactory.create(
                builder.mineInfoModule, mineInfoModelProvider));

    // The view provider is cached by DoubleCheck, so the module's view factory is consulted at
    // most once.
    this.provideMineInfoViewProvider =
        DoubleCheck.provider(
            MineInfoViewFactory.create(builder.mineInfoModule));

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // The arguments follow MineInfoPresenterFactory.create in this order: model, view, error
    // handler, application, image loader, app manager. If the presenter's dependencies change,
    // this list and that order must change with them.
    this.mineInfoPresenterProvider =
        DoubleCheck.provider(
            MineInfoPresenterFactory.create(
                provideMineInfoModelProvider,
                provideMineInfoViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MineInfoActivity activity) {
    injectMineInfoActivity(activity);
  }

  /**
   * The return value is unused by inject; the work is the call to BaseActivity_MembersInjector.injectMPresenter.
   */
  private MineInfoActivity injectMineInfoActivity(MineInfoActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mineInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MineInfoModule mineInfoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException, naming the missing type, when a setter was skipped.
     * For example, with no module the message is "com.ixdelin.huitongxin.di.module.MineInfoModule
     * must be set".
     */
    public MineInfoComponent build() {
      if (mineInfoModule == null) {
        throw new IllegalStateException(
            MineInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineInfoComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than later in build. A second call
     * replaces the earlier module.
     */
    public Builder mineInfoModule(MineInfoModule mineInfoModule) {
      this.mineInfoModule = Preconditions.checkNotNull(mineInfoModule);
      return this;
    }

    /**
     * The same null rule applies to the AppComponent, which every AppComponent-backed provider in
     * the component reads from.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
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

  /**
   * Exposes AppComponent.application as a Provider. The presenter and the concrete model both use
   * it, and it returns whatever AppComponent gives at each get.
   */
  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Null is rejected with NullPointerException and this message, so dependents never receive a
      // null Application.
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

  /**
   * The error handler is fetched afresh from AppComponent on each get. Any caching is left to
   * AppComponent itself.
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
