/*
 * Wires and injects VideoDetailActivity's presenter from a VideoDetailModule and an AppComponent.
 * Providers that delegate to AppComponent supply the repository manager, Gson, Application, error
 * handler, image loader and app manager. The module supplies the view and adapts a memoized
 * VideoDetailModel to VideoDetailContract.Model. These feed a memoized VideoDetailPresenter, which
 * inject fetches and stores in the activity's mPresenter. The Builder needs both the module and
 * AppComponent, and since initialize only links providers, object creation waits for the first
 * get().
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.VideoDetailModule;
import com.ixdelin.huitongxin.di.module.VideoDetailModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.VideoDetailViewFactory;
import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;
import com.ixdelin.huitongxin.mvp.model.VideoDetailModel;
import com.ixdelin.huitongxin.mvp.model.VideoDetailModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.VideoDetailPresenter;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructed only by Builder.build, so initialize never sees a null module or appComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerVideoDetailComponent implements VideoDetailComponent {
  /**
   * DoubleCheck gives one presenter per component instance, and this is the only field inject
   * reads.
   */
  private Provider<VideoDetailPresenter> videoDetailPresenter;

  private Provider<com.jess.arms.integration.IRepositoryManager> serviceManager;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * serviceManager, gson and application must be assigned before this provider is built.
   */
  private Provider<VideoDetailModel> videoDetailModel;

  private Provider<VideoDetailContract.Model> videoDetailModelContract;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<VideoDetailContract.View> videoDetailView;

  private DaggerVideoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: first the three AppComponent providers, then the model,
   * its contract and the view, then the remaining AppComponent providers, and finally the
   * presenter that takes six of them.
   */
  private void initialize(final Builder builder) {
    this.serviceManager = new ServiceManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.videoDetailModel =
        DoubleCheck.provider(
            VideoDetailModelFactory.create(serviceManager, gson, application));
    // The module turns the concrete model into the VideoDetailContract.Model that the presenter
    // factory takes, and DoubleCheck keeps it to one per component.
    this.videoDetailModelContract =
        DoubleCheck.provider(
            VideoDetailModule_ProvideModelFactory.create(
                builder.module, videoDetailModel));
    this.videoDetailView =
        DoubleCheck.provider(
            VideoDetailViewFactory.create(builder.module));
    // These are left unmemoized, so each get() delegates to AppComponent.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    // Application goes to both the model factory and the presenter factory through the same
    // unmemoized provider.
    this.videoDetailPresenter =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.presenter.VideoDetailPresenterFactory.create(
                videoDetailModelContract,
                videoDetailView,
                errorHandler,
                application,
                imageLoader,
                appManager));
  }

  /**
   * Entry point of the VideoDetailComponent interface; all of the work happens in
   * injectVideoDetailActivity.
   */
  @Override
  public void inject(VideoDetailActivity activity) {
    injectVideoDetailActivity(activity);
  }

  /**
   * Only mPresenter is injected. The first get() is where the presenter, and whatever it pulls
   * from the memoized providers, gets created; later calls reuse it.
   */
  private VideoDetailActivity injectVideoDetailActivity(
      VideoDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance, videoDetailPresenter.get());
    return instance;
  }

  public static final class Builder {
    private VideoDetailModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so with neither set the IllegalStateException
     * names VideoDetailModule.
     */
    public VideoDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            VideoDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoDetailComponent(this);
    }

    /**
     * Throws a NullPointerException at once for a null argument; a repeated call overwrites the
     * module.
     */
    public Builder videoDetailModule(VideoDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Records the AppComponent only; the component's own initialize runs later, from the
     * constructor that build calls.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to appComponent.repositoryManager() on every call and keeps no result.
   */
  private static class ServiceManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ServiceManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent
              .repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for imageLoader(), with a null turned into a NullPointerException
   * with a fixed message.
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
   * Same per-call delegation for gson().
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
   * Same per-call delegation for application().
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
