/*
 * Gives MyActiveActivity its MyActivePresenter. Builder.module takes a MyActiveModule and
 * Builder.initialize takes the AppComponent. build checks both and then constructs the component,
 * whose private initialize links providers in dependency order: the AppComponent adapters, the
 * cached concrete model, its GroupContract.Model binding, the GroupContract.View from
 * ProvidedViewFactory, and finally the presenter built from all six. inject pulls the presenter
 * and sets the activity's mPresenter. DoubleCheck makes each model, view and presenter a single
 * instance per component.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.MyActiveModule;
import com.ixdelin.huitongxin.di.module.MyActiveModelFactory;
import com.ixdelin.huitongxin.di.module.ProvidedViewFactory;
import com.ixdelin.huitongxin.mvp.contract.GroupContract;
import com.ixdelin.huitongxin.mvp.model.MyActiveModel;
import com.ixdelin.huitongxin.mvp.presenter.MyActivePresenter;
import com.ixdelin.huitongxin.mvp.presenter.MyActivePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.MyActiveActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerMyActiveComponent implements MyActiveComponent {
  /**
   * The repository manager, Gson, Application, error handler, image loader and app manager all
   * come from AppComponent. Their providers keep nothing between gets.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The concrete MyActiveModel is created on first request and then reused.
   */
  private Provider<MyActiveModel> myActiveModelProvider;

  /**
   * The GroupContract.Model the presenter depends on, supplied by the module from the
   * concrete-model provider.
   */
  private Provider<GroupContract.Model> provideMyActiveModelProvider;

  /**
   * The GroupContract.View, produced by ProvidedViewFactory from the module and cached per
   * component.
   */
  private Provider<GroupContract.View> providedViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Its first get triggers construction of the model, the view and the presenter. Later gets
   * return the same presenter.
   */
  private Provider<MyActivePresenter> myActivePresenterProvider;

  /**
   * Only build calls this constructor, so both builder fields are already known to be non-null.
   */
  private DaggerMyActiveComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in the order their dependents need them, because each create call receives
   * the provider values current at that moment. Moving a line earlier would pass null for an
   * unassigned dependency.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // The full package separates this class from the imported di.module MyActiveModelFactory,
    // which produces the contract binding instead.
    this.myActiveModelProvider =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.model.MyActiveModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Pairs builder.myActiveModule with the cached concrete model to yield the interface-typed
    // model.
    this.provideMyActiveModelProvider =
        DoubleCheck.provider(
            MyActiveModelFactory.create(
                builder.myActiveModule, myActiveModelProvider));

    // The view needs only the module. DoubleCheck limits ProvidedViewFactory to a single call per
    // component.
    this.providedViewProvider =
        DoubleCheck.provider(ProvidedViewFactory.create(builder.myActiveModule));

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // The arguments line up with MyActivePresenterFactory.create: model, view, error handler,
    // application, image loader, app manager.
    this.myActivePresenterProvider =
        DoubleCheck.provider(
            MyActivePresenterFactory.create(
                provideMyActiveModelProvider,
                providedViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MyActiveActivity activity) {
    injectMyActiveActivity(activity);
  }

  /**
   * The result is not used by inject; the work is the call to BaseActivity_MembersInjector.injectMPresenter.
   */
  private MyActiveActivity injectMyActiveActivity(MyActiveActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, myActivePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyActiveModule myActiveModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the absent type when either setter was never called, for
     * example "com.ixdelin.huitongxin.di.module.MyActiveModule must be set".
     */
    public MyActiveComponent build() {
      if (myActiveModule == null) {
        throw new IllegalStateException(MyActiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyActiveComponent(this);
    }

    /**
     * Stores the module after a null check that throws NullPointerException. The last call wins.
     */
    public Builder module(MyActiveModule myActiveModule) {
      this.myActiveModule = Preconditions.checkNotNull(myActiveModule);
      return this;
    }

    /**
     * This builder method records the AppComponent and returns the builder. It shares only its
     * name with the component's private initialize(Builder).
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
   * Provides Gson to the concrete model by asking AppComponent on each get.
   */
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

  /**
   * Used only by the concrete model's factory. It returns the repository manager that AppComponent
   * currently supplies.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(
        com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null repository manager is turned into a NullPointerException with this message before
      // it can reach the model.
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
