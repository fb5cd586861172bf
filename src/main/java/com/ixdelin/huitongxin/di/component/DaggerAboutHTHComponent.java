/*
 * Wires the model, view and presenter for an AboutHTHActivity by hand, laid out like a Dagger
 * component. The builder must receive an AboutHTHModule and an AppComponent before build(). The
 * constructor then runs initialize(), which wraps the AppComponent's getters in Provider adapters
 * and chains them into cached providers for the model, the BaseContract model and view, and the
 * presenter. inject() then takes the presenter from its cached provider and stores it in the
 * activity through BaseActivity_MembersInjector. As a result, every injection through one instance
 * of this component receives the same presenter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.AboutHTHModule;
import com.ixdelin.huitongxin.di.module.ProvideAboutHTHModelFactory;
import com.ixdelin.huitongxin.di.module.ViewModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.BaseContract;
import com.ixdelin.huitongxin.mvp.model.AboutHTHModel;
import com.ixdelin.huitongxin.mvp.model.AboutHTHModelFactory2;
import com.ixdelin.huitongxin.mvp.presenter.AboutHTHPresenter;
import com.ixdelin.huitongxin.mvp.presenter.AboutHTHPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.AboutHTHActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements AboutHthComponent; instances can only be made through the builder, because the
 * constructor is private.
 */
public final class DaggerAboutHTHComponent implements AboutHthComponent {
  /**
   * Unscoped adapters over AppComponent getters: each get() asks the AppComponent again, so these
   * providers add no caching of their own.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and every later call on this
   * component returns that same object.
   */
  private Provider<AboutHTHModel> aboutHTHModel;

  private Provider<BaseContract.Model> aboutHTHContract;

  /**
   * Holds the BaseContract.View provider, which is built from the module alone with no other
   * providers as input.
   */
  private Provider<BaseContract.View> aboutHTHApi;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> integrationManagerProvider;

  /**
   * Cached presenter provider; the single instance it yields is the one each inject() call hands
   * to the activity.
   */
  private Provider<AboutHTHPresenter> aboutHTHPresenter;

  /**
   * Reached only from AboutHTHComponentBuilder.build(), after both required inputs have been
   * checked as non-null.
   */
  private DaggerAboutHTHComponent(AboutHTHComponentBuilder builder) {
    initialize(builder);
  }

  public static AboutHTHComponentBuilder builder() {
    return new AboutHTHComponentBuilder();
  }

  /**
   * Assigns providers in dependency order. Each create() call captures the provider references
   * held at that moment, so moving a line above a field it reads would pass null into that
   * factory.
   */
  private void initialize(final AboutHTHComponentBuilder builder) {

    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);

    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // The model reads three AppComponent adapters, so it must come after the lines that set them.
    this.aboutHTHModel =
        DoubleCheck.provider(
            AboutHTHModelFactory2.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Combines the module with the cached model provider and is cached again, so its factory is
    // asked at most once per component.
    this.aboutHTHContract =
        DoubleCheck.provider(
            ProvideAboutHTHModelFactory.create(builder.appModule, aboutHTHModel));

    this.aboutHTHApi =
        DoubleCheck.provider(ViewModule_ProvideViewFactory.create(builder.appModule));

    this.errorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_errorHandler(builder.appComponent);

    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);

    this.integrationManagerProvider =
        new com_jess_arms_di_component_AppComponent_iManager(builder.appComponent);

    // Comes last because it reads six providers set above. applicationProvider is shared with the
    // model, but each get() on it fetches from the AppComponent again.
    this.aboutHTHPresenter =
        DoubleCheck.provider(
            AboutHTHPresenterFactory.create(
                aboutHTHContract,
                aboutHTHApi,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                integrationManagerProvider));
  }

  @Override
  public void inject(AboutHTHActivity activity) {
    injectAboutHTHActivity(activity);
  }

  private AboutHTHActivity injectAboutHTHActivity(AboutHTHActivity instance) {
    // The first call creates the presenter and the cached model chain behind it. Later calls, even
    // for a new activity, reuse that presenter for as long as this component instance is kept.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, aboutHTHPresenter.get());
    return instance;
  }

  /**
   * Each nested adapter holds the AppComponent and forwards get() to one of its getters. It throws
   * NullPointerException with the given message when that getter returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_errorHandler
      implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_errorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppManager by calling the AppComponent's appManager(), while the adapter named
   * appManager below calls repositoryManager().
   */
  private static class com_jess_arms_di_component_AppComponent_iManager
      implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_iManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Collects the two required inputs. The setters reject null at once, and build() rejects any
   * input that was never set.
   */
  public static final class AboutHTHComponentBuilder {
    private AboutHTHModule appModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private AboutHTHComponentBuilder() {}

    public AboutHthComponent build() {
      // Example: calling only appComponent(...) and then build() throws IllegalStateException
      // naming AboutHTHModule's canonical class name, and no component is created.
      if (appModule == null) {
        throw new IllegalStateException(AboutHTHModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutHTHComponent(this);
    }

    /**
     * Returns this builder so the setters can be chained in either order before build().
     */
    public AboutHTHComponentBuilder aboutHTHModule(AboutHTHModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AboutHTHComponentBuilder appComponent(
        com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
