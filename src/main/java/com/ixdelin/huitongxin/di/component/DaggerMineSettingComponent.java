package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.MineSettingModule;
import com.ixdelin.huitongxin.di.module.MineSettingModule_ProvideMineSettingModelFactory;
import com.ixdelin.huitongxin.di.module.MineSettingModule_ProvideMineSettingViewFactory;
import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.ixdelin.huitongxin.mvp.model.MineSettingModel;
import com.ixdelin.huitongxin.mvp.model.MineSettingModel_Factory;
import com.ixdelin.huitongxin.mvp.presenter.MineSettingPresenter;
import com.ixdelin.huitongxin.mvp.presenter.MineSettingPresenter_Factory;
import com.ixdelin.huitongxin.mvp.ui.activity.MineSettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMineSettingComponent implements MineSettingComponent {
  private Provider<com.jess.arms.integration.g> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MineSettingModel> mineSettingModelProvider;

  private Provider<TextContract.Model> provideMineSettingModelProvider;

  private Provider<TextContract.View2> provideMineSettingViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.c_2> imageLoaderProvider;

  private Provider<com.jess.arms.integration.c_2> appManagerProvider;

  private Provider<MineSettingPresenter> mineSettingPresenterProvider;

  private DaggerMineSettingComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because each create call stores the provider references
   * handed to it; using a field before it is assigned would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    // These three are not cached, so each get() calls into appComponent again.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // DoubleCheck caches the model: built on the first get(), then the same object is returned to
    // every caller on any thread.
    this.mineSettingModelProvider =
        DoubleCheck.provider(
            MineSettingModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Cached as well, so the module's provide method runs no more than once per component.
    this.provideMineSettingModelProvider =
        DoubleCheck.provider(
            MineSettingModule_ProvideMineSettingModelFactory.create(
                builder.mineSettingModule, mineSettingModelProvider));

    // One view per component; the presenter always receives this same object.
    this.provideMineSettingViewProvider =
        DoubleCheck.provider(
            MineSettingModule_ProvideMineSettingViewFactory.create(builder.mineSettingModule));

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // Nothing is created here; the presenter is built on its first get(), and that is when a null
    // from appComponent would throw.
    this.mineSettingPresenterProvider =
        DoubleCheck.provider(
            MineSettingPresenter_Factory.create(
                provideMineSettingModelProvider,
                provideMineSettingViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Every injection through this component receives the same cached presenter, including
   * injections into different activity instances.
   */
  @Override
  public void inject(MineSettingActivity activity) {
    injectMineSettingActivity(activity);
  }

  /**
   * inject ignores the returned instance; what matters is the call to com.jess.arms.base.d.a.
   */
  private MineSettingActivity injectMineSettingActivity(MineSettingActivity instance) {
    com.jess.arms.base.d.a(instance, mineSettingPresenterProvider.get());
    return instance;
  }

  /**
   * The module and appComponent are both required; setters fail fast on null, and a repeated
   * setter call overwrites the earlier value.
   */
  public static final class Builder {
    private MineSettingModule mineSettingModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent, so it is the one named when both are missing.
     */
    public MineSettingComponent build() {
      if (mineSettingModule == null) {
        throw new IllegalStateException(
            MineSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineSettingComponent(this);
    }

    public Builder mineSettingModule(MineSettingModule mineSettingModule) {
      this.mineSettingModule = Preconditions.checkNotNull(mineSettingModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below reads one appComponent method per get() and raises NullPointerException
   * with the message shown when that method returns null, at request time rather than at build
   * time.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<com.jess.arms.integration.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.c_2 get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<com.jess.arms.http.imageloader.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c_2 get() {
      return Preconditions.checkNotNull(
          appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<com.jess.arms.integration.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(
        com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.g get() {
      return Preconditions.checkNotNull(
          appComponent.c(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.d(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
