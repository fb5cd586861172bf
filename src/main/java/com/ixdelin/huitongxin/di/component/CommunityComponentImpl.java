/*
 * Builds the community screen's dependency graph for Dagger and injects its presenter into a
 * CommunityActivity. The builder collects a CommunityModule and the app-wide AppComponent; build
 * checks both, and the constructor runs initialize once to create every provider. Nested provider
 * classes forward six app-wide values from AppComponent on each request and reject null results.
 * The model, contract model, view and presenter providers are wrapped in DoubleCheck, so each is
 * made once per component instance and then reused.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.CommunityModule;
import com.ixdelin.huitongxin.di.module.ProvideCommunityModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideCommunityViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CommunityContract;
import com.ixdelin.huitongxin.mvp.model.CommunityModel;
import com.ixdelin.huitongxin.mvp.model.CommunityModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.CommunityPresenter;
import com.ixdelin.huitongxin.mvp.presenter.CommunityPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.CommunityActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityComponentImpl implements CommunityComponent {
  /**
   * Supplies the repository manager from AppComponent; it is the first of the three inputs to
   * CommunityModelFactory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> communityContractProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CommunityModel> communityModel;

  /**
   * Contract-typed model from ProvideCommunityModelFactory, built from communityModule and the
   * cached communityModel; the presenter receives this one, not communityModel directly.
   */
  private Provider<CommunityContract.Model> communityContractProvider2;

  /**
   * Comes from communityModule alone, with nothing taken from AppComponent.
   */
  private Provider<CommunityContract.View> communityContractHelperProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> extraProvider;

  private Provider<CommunityPresenter> communityPresenter;

  /**
   * Private, so an instance only comes from CommunityComponentBuilder.build after both inputs are
   * checked.
   */
  private CommunityComponentImpl(CommunityComponentBuilder builder) {
    initialize(builder);
  }

  public static CommunityComponentBuilder builder() {
    return new CommunityComponentBuilder();
  }

  /**
   * Order matters: a factory receives the provider fields as they are at the moment create is
   * called, so each field must be assigned before the factory that takes it; moving the presenter
   * setup to the top would hand it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CommunityComponentBuilder builder) {
    this.communityContractProvider =
        new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first CommunityModel built and returns it on every later get for this
    // component.
    this.communityModel =
        DoubleCheck.provider(
            CommunityModelFactory.create(
                communityContractProvider, gsonProvider, applicationProvider));
    this.communityContractProvider2 =
        DoubleCheck.provider(
            ProvideCommunityModelFactory.create(builder.communityModule, communityModel));
    this.communityContractHelperProvider =
        DoubleCheck.provider(
            ProvideCommunityViewFactory.create(builder.communityModule));
    // The three providers assigned next are not wrapped in DoubleCheck; each get asks AppComponent
    // again.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.extraProvider = new ExtraProvider(builder.appComponent);
    // Example: the first communityPresenter.get() builds a presenter from the six providers; a
    // second inject call on the same component gets that same presenter object rather than a new
    // one.
    this.communityPresenter =
        DoubleCheck.provider(
            CommunityPresenterFactory.create(
                communityContractProvider2,
                communityContractHelperProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extraProvider));
  }

  @Override
  public void inject(CommunityActivity activity) {
    injectCommunityActivity(activity);
  }

  /**
   * Stores the presenter in the activity's field through BaseActivity's members injector; inject
   * ignores the returned instance.
   */
  private CommunityActivity injectCommunityActivity(CommunityActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, communityPresenter.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, and build rejects any input that was never set.
   */
  public static final class CommunityComponentBuilder {
    private CommunityModule communityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private CommunityComponentBuilder() {}

    /**
     * Checks run in this order, so if neither input was set the exception names CommunityModule.
     */
    public CommunityComponent build() {
      if (communityModule == null) {
        throw new IllegalStateException(CommunityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommunityComponentImpl(this);
    }

    public CommunityComponentBuilder communityModule(CommunityModule communityModule) {
      this.communityModule = Preconditions.checkNotNull(communityModule);
      return this;
    }

    /**
     * Stores the AppComponent only; providers are created later, when the constructor called from
     * build runs the component's initialize.
     */
    public CommunityComponentBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every nested provider keeps the AppComponent and calls it on each get, so nothing is fetched
   * until asked for and nothing is stored here.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException carrying this message, stopping it
      // before it reaches the model.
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
   * Supplies the AppManager, used only as the last presenter argument.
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
