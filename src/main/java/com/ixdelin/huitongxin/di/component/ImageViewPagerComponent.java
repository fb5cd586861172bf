/*
 * Provides ImageViewPagerFragment with an ImageViewPagerPresenter and everything it depends on.
 * The Builder must receive an ImageViewPagerModule and an AppComponent; build() then creates the
 * component, and initialize connects the providers. Application-scoped services are obtained from
 * the AppComponent through adapter providers that make no copies and keep no cache. The model, the
 * ShareContract model and view, and the presenter are held in DoubleCheck providers, so each is
 * made once per component. The expected sequence is builder(), both setters, build(), and then
 * inject() for the fragment.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.ixdelin.huitongxin.di.module.ImageViewPagerModule;
import com.ixdelin.huitongxin.di.module.ImageViewPagerViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ShareContract;
import com.ixdelin.huitongxin.mvp.model.ImageViewPagerModel;
import com.ixdelin.huitongxin.mvp.model.ImageViewPagerModelFactory;
import com.ixdelin.huitongxin.mvp.presenter.ImageViewPagerPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ImageViewPagerPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.ImageViewPagerFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider fields are written once during construction. The only caching lives inside the
 * DoubleCheck-wrapped ones; the AppComponent-backed ones call through on every get().
 */
public final class ImageViewPagerComponent implements ImageViewPagerComponent2 {
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;

  private Provider<com.google.gson.Gson> gson;

  private Provider<Application> application;

  private Provider<ImageViewPagerModel> imageViewPagerModel;

  private Provider<ShareContract.Model> contractModel;

  private Provider<ShareContract.View> contractView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<ImageViewPagerPresenter> imageViewPagerPresenter;

  /**
   * Reachable only from Builder.build(), so the module and AppComponent are known to be non-null
   * when initialize runs.
   */
  private ImageViewPagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence is fixed by data flow: a provider is handed to a factory only after its own
   * assignment, otherwise the factory would keep a null reference.
   */
  private void initialize(final Builder builder) {

    this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);

    this.gson = new GsonProvider(builder.appComponent);

    this.application = new ApplicationProvider(builder.appComponent);

    // The first get() creates the ImageViewPagerModel from the three providers above, and later
    // calls reuse that model.
    this.imageViewPagerModel =
        dagger.internal.DoubleCheck.provider(
            ImageViewPagerModelFactory.create(repositoryManager, gson, application));

    // Written with its full package because the simple name ImageViewPagerModelFactory already
    // refers to the model-side factory imported above. This module-side one adapts the cached
    // model to ShareContract.Model.
    this.contractModel =
        dagger.internal.DoubleCheck.provider(
            com.ixdelin.huitongxin.di.module.ImageViewPagerModelFactory.create(
                builder.imageViewPagerModule, imageViewPagerModel));

    // Built from the module alone and cached for the component's lifetime.
    this.contractView =
        dagger.internal.DoubleCheck.provider(
            ImageViewPagerViewFactory.create(builder.imageViewPagerModule));

    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoader = new ImageLoaderProvider(builder.appComponent);

    this.appManager = new AppManagerProvider(builder.appComponent);

    // Receives the six providers and is memoized, so the presenter and, through it, the model and
    // view are created on the first get().
    this.imageViewPagerPresenter =
        dagger.internal.DoubleCheck.provider(
            ImageViewPagerPresenterFactory.create(
                contractModel, contractView, errorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ImageViewPagerFragment fragment) {
    injectImageViewPagerFragment(fragment);
  }

  /**
   * Each inject through this component supplies the same presenter, since the DoubleCheck provider
   * returns its cached value after the first call.
   */
  private ImageViewPagerFragment injectImageViewPagerFragment(ImageViewPagerFragment instance) {
    // Hands the presenter to the fragment
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, imageViewPagerPresenter.get());
    return instance;
  }

  /**
   * Calls appComponent.appManager() on each get(). If that returns null, a NullPointerException with the
   * message below is thrown instead of a null reaching the presenter.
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
   * Same rule, using appComponent.application(). The model and the presenter both receive this provider.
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
   * Holds the module and the AppComponent until build(). Neither has a default value.
   */
  public static final class Builder {
    private ImageViewPagerModule imageViewPagerModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and the first missing one raises
     * IllegalStateException with its type name. On success, a new component is returned as
     * ImageViewPagerComponent2.
     */
    public ImageViewPagerComponent2 build() {
      if (imageViewPagerModule == null) {
        throw new IllegalStateException(
            ImageViewPagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ImageViewPagerComponent(this);
    }

    public Builder imageViewPagerModule(ImageViewPagerModule imageViewPagerModule) {
      // checkNotNull throws NullPointerException for null, so a null module fails here instead of
      // at build().
      this.imageViewPagerModule = dagger.internal.Preconditions.checkNotNull(imageViewPagerModule);
      return this;
    }

    /**
     * Stores the AppComponent after a null check. In this builder the setter is named
     * appComponent, where the other component builders in this package name it initialize.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
