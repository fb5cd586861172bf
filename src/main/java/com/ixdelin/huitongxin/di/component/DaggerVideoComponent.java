/*
 * Wires and injects VideoFragment's presenter from a VideoModule and an AppComponent, and is
 * handed out as a VideoFragmentComponent. AppComponent-backed providers for the repository
 * manager, Gson and Application feed a memoized VideoModel, which the module turns into
 * VideoContract.Model. That model, the module's view and the error handler, image loader,
 * Application and app manager then feed a memoized VideoPresenter. Only inject triggers creation,
 * by calling get() on the presenter provider, and the result is set on the fragment through the
 * base fragment injector. The Builder must be given both inputs before build.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.VideoModule;
import com.ixdelin.huitongxin.di.module.VideoModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.VideoViewFactory;
import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.ixdelin.huitongxin.mvp.model.VideoModel;
import com.ixdelin.huitongxin.mvp.model.VideoModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.VideoPresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.VideoFragment;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Built only through Builder.build; callers hold it as VideoFragmentComponent, the type build
 * returns.
 */
@SuppressWarnings("unchecked")
public final class DaggerVideoComponent implements VideoFragmentComponent {
  /**
   * Because this provider is memoized, repeated inject calls on one component give each fragment
   * the same presenter instance.
   */
  private Provider<VideoPresenter> videoPresenter;

  private Provider<com.jess.arms.integration.IRepositoryManager> serviceManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * The concrete model is held once per component, and only the module's contract provider reads
   * it.
   */
  private Provider<VideoModel> videoModel;

  private Provider<VideoContract.Model> videoModelContract;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<VideoContract.View> videoView;

  private DaggerVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses only fields assigned above it. Moving the model below videoModelContract would pass a
   * null provider into VideoModule_ProvideModelFactory.create.
   */
  private void initialize(final Builder builder) {
    this.serviceManager = new ServiceManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.videoModel =
        DoubleCheck.provider(
            VideoModelFactory.create(serviceManager, gson, application));
    this.videoModelContract =
        DoubleCheck.provider(
            VideoModule_ProvideModelFactory.create(builder.module, videoModel));
    // The view comes from the module alone and is memoized, so every get() on this provider
    // returns the same view object.
    this.videoView =
        DoubleCheck.provider(VideoViewFactory.create(builder.module));
    // Not wrapped in DoubleCheck, so these three ask AppComponent on every get().
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // Application is passed here as well as to the model factory, and both share the one
    // unmemoized ApplicationProvider.
    this.videoPresenter =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.presenter.VideoPresenterFactory.create(
                videoModelContract,
                videoView,
                errorHandler,
                application,
                imageLoader,
                appManager));
  }

  /**
   * This is the fragment counterpart of the activity components: member injection goes through
   * BaseFragment_MembersInjector instead of BaseActivity_MembersInjector.
   */
  @Override
  public void inject(VideoFragment fragment) {
    injectVideoFragment(fragment);
  }

  /**
   * The presenter's first get() is where creation happens, since initialize only linked providers;
   * later calls return that same presenter, and the fragment passed in is returned unchanged.
   */
  private VideoFragment injectVideoFragment(VideoFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, videoPresenter.get());
    return instance;
  }

  public static final class Builder {
    private VideoModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * VideoModule is checked first, then AppComponent; each failed check throws an
     * IllegalStateException with the missing type's canonical name.
     */
    public VideoFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoComponent(this);
    }

    /**
     * The setters here are named module and appComponent, unlike the other builders; a null
     * argument throws a NullPointerException immediately.
     */
    public Builder module(VideoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Must be called before build; storing the component is all it does.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ServiceManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ServiceManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // repositoryManager() is called on every get(). The check turns a null result into a NullPointerException
      // with a fixed message.
      return Preconditions.checkNotNull(appComponent
              .repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() calls imageLoader() again, and a null result becomes a NullPointerException with a
   * fixed message.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent
              .imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for appManager().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent
              .appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for gson(), which feeds the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent
              .gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for application(), which is read by both the model factory and the
   * presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent
              .application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for rxErrorHandler().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent
              .rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
