/*
 * Assembles the presenter and its dependencies for ImageCheckActivity. A Builder takes an
 * ImageCheckModule and an AppComponent, and build() runs the constructor, which links every
 * provider in initialize. AppComponent services reach the graph through adapter providers that
 * query the AppComponent on each get(). The ImageCheckModel, the ReportContract model and view,
 * and the ImageCheckPresenter are each cached by DoubleCheck, so one component yields one of each.
 * The graph is used by calling inject() on the activity, and only after build().
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.ImageCheckModule;
import com.ixdelin.huitongxin.di.module.ImageCheckViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ReportContract;
import com.ixdelin.huitongxin.mvp.model.ImageCheckModel;
import com.ixdelin.huitongxin.mvp.model.ImageCheckModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.ImageCheckPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ImageCheckPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ImageCheckActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is a Provider, so nothing is created when the component is built. Objects are
 * created on first use, through inject().
 */
public final class ImageCheckComponent implements ImageCheckComponent2 {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  private Provider<ImageCheckModel> imageCheckModel;

  private Provider<ReportContract.Model> contractModel;

  private Provider<ReportContract.View> contractView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<ImageCheckPresenter> imageCheckPresenter;

  private ImageCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory keeps the provider references it
   * receives. Using a field before its assignment line would pass null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // Memoized: the first get() builds an ImageCheckModel from the repository manager, Gson and
    // Application, and every later get() returns that same instance.
    this.imageCheckModel =
        dagger.internal.DoubleCheck.provider(
            ImageCheckModelFactory.create(repositoryManager, gson, application));

    // The package-qualified name picks the module-side ImageCheckModelFactory, because the
    // imported ImageCheckModelFactory is the model-side class used one statement earlier. It turns
    // the module and the cached model into a cached ReportContract.Model.
    this.contractModel =
        dagger.internal.DoubleCheck.provider(
            com.ixdelin.huitongxin.di.module.ImageCheckModelFactory.create(
                builder.imageCheckModule, imageCheckModel));

    // The ReportContract.View comes from the module only and is cached like the model.
    this.contractView =
        dagger.internal.DoubleCheck.provider(
            ImageCheckViewFactory.create(builder.imageCheckModule));

    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // The presenter's six inputs are providers. The application provider is shared with the model,
    // and the presenter itself is created and cached on its first get().
    this.imageCheckPresenter =
        dagger.internal.DoubleCheck.provider(
            ImageCheckPresenterFactory.create(
                contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  /**
   * Injecting the same activity twice, or two activities through one component, hands over the
   * same presenter each time.
   */
  @Override
  public void inject(ImageCheckActivity activity) {
    injectImageCheckActivity(activity);
  }

  /**
   * This injects an activity, so it calls BaseActivity_MembersInjector.injectMPresenter, not the BaseFragment one used by the fragment
   * components. inject() ignores the returned instance.
   */
  private ImageCheckActivity injectImageCheckActivity(ImageCheckActivity instance) {
    // Hands the presenter to the activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, imageCheckPresenter.get());
    return instance;
  }

  /**
   * Calls appComponent.appManager() on each get(). A null result throws NullPointerException with the
   * message below instead of being passed on.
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
   * Same rule, using appComponent.application(). Both the model and the presenter use this provider.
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
   * Gathers the two required inputs. Setters can be called in any order; a second call overwrites
   * the first value.
   */
  public static final class Builder {
    private ImageCheckModule imageCheckModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Validation order is the module, then the AppComponent. The first one missing causes an
     * IllegalStateException whose message names its type.
     */
    public ImageCheckComponent2 build() {
      if (imageCheckModule == null) {
        throw new IllegalStateException(
            ImageCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ImageCheckComponent(this);
    }

    public Builder imageCheckModule(ImageCheckModule imageCheckModule) {
      // Rejects null immediately via checkNotNull (NullPointerException), keeping the null check
      // in build() only for a setter that was never called.
      this.imageCheckModule = dagger.internal.Preconditions.checkNotNull(imageCheckModule);
      return this;
    }

    /**
     * Only records the AppComponent. The adapter providers are made later, when the constructor
     * runs initialize.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
