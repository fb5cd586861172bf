package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.ImageCheckModule;
import com.ixdelin.huitongxin.di.module.ImageCheckModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.ImageCheckModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ReportContract;
import com.ixdelin.huitongxin.mvp.model.ImageCheckModel;
import com.ixdelin.huitongxin.mvp.model.ImageCheckModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.ImageCheckPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ImageCheckPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one ImageCheckActivity to its presenter. Instances come only from Builder.build(), after
 * both inputs have been checked.
 */
public final class ImageCheckComponent implements ImageCheckComponent2 {
  private Provider<com.jess.arms.integration.g> repositoryManager;

  private Provider<com.google.gson.e> gson;

  private Provider<Application> application;

  private Provider<ImageCheckModel> imageCheckModel;

  private Provider<ReportContract.Model> contractModel;

  private Provider<ReportContract.View2> contractView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.c_2> imageLoader;

  private Provider<com.jess.arms.integration.c_2> appManager;

  private Provider<ImageCheckPresenter> imageCheckPresenter;

  /**
   * Private so that the checks in Builder.build() cannot be bypassed.
   */
  private ImageCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create(...) receives a provider field as it stands at that line, so the
   * field must be assigned first. Moving an assignment later would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    // These wrappers query appComponent on every get() instead of now. A null from the app
    // component is therefore reported during inject, not when the component is built.
    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // The presenter gets this same application provider too, so model and presenter share one
    // source.
    this.imageCheckModel =
        dagger.internal.d.a(
            ImageCheckModelFactory.create(repositoryManager, gson, application));

    this.contractModel =
        dagger.internal.d.a(
            ImageCheckModule_ProvideModelFactory.create(
                builder.imageCheckModule, imageCheckModel));

    // Built from imageCheckModule alone, with nothing from appComponent.
    this.contractView =
        dagger.internal.d.a(
            ImageCheckModule_ProvideViewFactory.create(builder.imageCheckModule));

    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    this.imageCheckPresenter =
        dagger.internal.d.a(
            ImageCheckPresenterFactory.create(
                contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ImageCheckActivity activity) {
    injectImageCheckActivity(activity);
  }

  /**
   * This injects an activity, so it calls com.jess.arms.base.d.a, not the e.a used by the fragment
   * components. inject() ignores the returned instance.
   */
  private ImageCheckActivity injectImageCheckActivity(ImageCheckActivity instance) {
    // Hands the presenter to the activity
    com.jess.arms.base.d.a(instance, imageCheckPresenter.get());
    return instance;
  }

  /**
   * Calls appComponent.b() on each get(). A null result throws NullPointerException with the
   * message below instead of being passed on.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.c_2 get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.e().
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c_2 get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.d().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.a(). Both the model and the presenter use this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.g().
   */
  private static class GsonProvider implements Provider<com.google.gson.e> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule, using appComponent.c().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.g get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build(). A missing input causes IllegalStateException
   * naming it, and the module is checked first.
   */
  public static final class Builder {
    private ImageCheckModule imageCheckModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * The fields are read while the component is constructed. Changing this builder afterwards has
     * no effect on a component already returned.
     */
    public ImageCheckComponent2 build() {
      if (imageCheckModule == null) {
        throw new IllegalStateException(
            ImageCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new ImageCheckComponent(this);
    }

    public Builder imageCheckModule(ImageCheckModule imageCheckModule) {
      // A null argument fails at once with NullPointerException, so build() only sees null for
      // inputs never set. A repeat call replaces the earlier module.
      this.imageCheckModule = dagger.internal.Preconditions.checkNotNull(imageCheckModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      // Rejects null immediately. The last value set is the one used.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
