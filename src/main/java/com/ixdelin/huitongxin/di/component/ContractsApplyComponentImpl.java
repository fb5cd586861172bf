/*
 * Creates the dependency graph behind the contracts apply screen and injects its presenter into a
 * ContractsApplyActivity. ContractsApplyComponentBuilder receives a ContractsApplyModule and the
 * app-wide AppComponent, and build stops with an exception if either is absent. Its private
 * constructor calls initialize, which wires each provider after the ones it consumes. Nested
 * providers read six shared values from AppComponent on demand and refuse null, while the model,
 * contract model, view and presenter providers are DoubleCheck-wrapped and so produce one instance
 * each per component.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.ContractsApplyModule;
import com.ixdelin.huitongxin.di.module.ProvideContractsApplyModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideContractsApplyViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract;
import com.ixdelin.huitongxin.mvp.model.ContractsApplyModel;
import com.ixdelin.huitongxin.mvp.model.ContractsApplyModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.ContractsApplyPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ContractsApplyPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ContractsApplyActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContractsApplyComponentImpl implements ContractsApplyComponent {
  /**
   * Gives the repository manager from AppComponent to ContractsApplyModelFactory, alongside Gson
   * and the Application.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ContractsApplyModel> contractsApplyModel;

  /**
   * ContractsApplyContract.Model produced by ProvideContractsApplyModelFactory from
   * contractsApplyModule and the cached contractsApplyModel; this, not the concrete model, goes to
   * the presenter.
   */
  private Provider<ContractsApplyContract.Model> contractsApplyContractProvider;

  /**
   * The contract view, supplied by contractsApplyModule with nothing from AppComponent.
   */
  private Provider<ContractsApplyContract.View> contractsApplyContractHelperProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extraProvider;

  private Provider<ContractsApplyPresenter> contractsApplyPresenter;

  /**
   * Only ContractsApplyComponentBuilder.build calls this, once both inputs are known to be
   * non-null.
   */
  private ContractsApplyComponentImpl(ContractsApplyComponentBuilder builder) {
    initialize(builder);
  }

  public static ContractsApplyComponentBuilder builder() {
    return new ContractsApplyComponentBuilder();
  }

  /**
   * Assignment order follows dependencies, since each create call stores the provider references
   * passed in; wiring contractsApplyPresenter ahead of contractsApplyContractProvider would leave
   * its factory holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContractsApplyComponentBuilder builder) {
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first ContractsApplyModel, so every later get from this component
    // returns that object.
    this.contractsApplyModel =
        DoubleCheck.provider(
            ContractsApplyModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Also cached, so there is one contract model per component, built from that single
    // ContractsApplyModel.
    this.contractsApplyContractProvider =
        DoubleCheck.provider(
            ProvideContractsApplyModelFactory.create(
                builder.contractsApplyModule, contractsApplyModel));
    this.contractsApplyContractHelperProvider =
        DoubleCheck.provider(
            ProvideContractsApplyViewFactory.create(builder.contractsApplyModule));
    // No DoubleCheck on the error handler, image loader or app manager providers; each get reaches
    // AppComponent again.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    // Example: two inject calls on one component give two ContractsApplyActivity instances the
    // same presenter, since the second get returns the cached object.
    this.contractsApplyPresenter =
        DoubleCheck.provider(
            ContractsApplyPresenterFactory.create(
                contractsApplyContractProvider,
                contractsApplyContractHelperProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extraProvider));
  }

  @Override
  public void inject(ContractsApplyActivity contractsApplyActivity) {
    injectContractsApplyActivity(contractsApplyActivity);
  }

  /**
   * Assigns the presenter through BaseActivity's members injector; the returned instance is
   * ignored by inject.
   */
  private ContractsApplyActivity injectContractsApplyActivity(
      ContractsApplyActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, contractsApplyPresenter.get());
    return instance;
  }

  /**
   * Both setters reject null on the spot, and build rejects an input that was never supplied.
   */
  public static final class ContractsApplyComponentBuilder {
    private ContractsApplyModule contractsApplyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private ContractsApplyComponentBuilder() {}

    /**
     * ContractsApplyModule is checked before AppComponent, so with both missing the exception
     * names the module.
     */
    public ContractsApplyComponent build() {
      if (contractsApplyModule == null) {
        throw new IllegalStateException(ContractsApplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ContractsApplyComponentImpl(this);
    }

    public ContractsApplyComponentBuilder setContractsApplyModule(
        ContractsApplyModule contractsApplyModule) {
      this.contractsApplyModule = Preconditions.checkNotNull(contractsApplyModule);
      return this;
    }

    /**
     * Stores the AppComponent only; providers appear once build creates the component and
     * initialize runs.
     */
    public ContractsApplyComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The nested providers keep just the AppComponent and consult it on every get, caching nothing.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null repository manager raises a NullPointerException with this message before it can
      // reach the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager, whose only consumer here is the presenter factory.
   */
  private static class ExtraProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
