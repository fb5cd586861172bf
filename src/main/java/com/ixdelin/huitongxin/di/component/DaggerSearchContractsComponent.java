/*
 * Assembles a SearchContractsPresenter and sets it into a SearchContractsActivity, using a
 * SearchContractsModule and a framework AppComponent gathered by the Builder. initialize() links
 * providers in a fixed order. AppComponent lookups build the SearchContractsModel, which the
 * module binds to SearchContract.Model. The module also binds SearchContract.View. The presenter
 * factory takes both bindings plus four AppComponent lookups. inject() requests the presenter and
 * assigns it to the activity. Objects behind DoubleCheck are built once per component, while
 * AppComponent lookups repeat on every get().
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.SearchContractsModelFactory;
import com.ixdelin.huitongxin.di.module.SearchContractsModule;
import com.ixdelin.huitongxin.di.module.SearchContractsViewFactory;
import com.ixdelin.huitongxin.mvp.contract.SearchContract;
import com.ixdelin.huitongxin.mvp.model.SearchContractsModel;
import com.ixdelin.huitongxin.mvp.presenter.SearchContractsPresenter;
import com.ixdelin.huitongxin.mvp.presenter.SearchContractsPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.SearchContractsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSearchContractsComponent implements SearchContractsComponent {
  /**
   * The AppComponent-backed providers keep only the AppComponent reference, so each get() asks it
   * again.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsProvider;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * Memoized through DoubleCheck. The first get() creates the model and later calls on this
   * component reuse it.
   */
  private Provider<SearchContractsModel> searchContractsModel;

  private Provider<SearchContract.Model> modelBinding;

  private Provider<SearchContract.View> viewBinding;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<SearchContractsPresenter> presenter;

  /**
   * Reached only from Builder.build(), after both inputs have passed their null checks.
   */
  private DaggerSearchContractsComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Every factory call captures the current field values. A provider must therefore be assigned
   * before any line that passes it on, or the factory receives null. The model precedes its
   * binding, and all six presenter inputs precede the presenter.
   */
  private void initialize(final Builder builder) {

      this.armsProvider = new ArmsProvider(builder.appComponent);

      this.gson = new GsonProvider(builder.appComponent);

      this.application = new ApplicationProvider(builder.appComponent);

      // This is the mvp.model SearchContractsModelFactory, written in full because the imported
      // one of the same simple name is the di.module factory used on the next line.
      this.searchContractsModel = DoubleCheck.provider(com.ixdelin.huitongxin.mvp.model.SearchContractsModelFactory.create(armsProvider, gson, application));

      // Produces the SearchContract.Model binding from builder.module and the cached
      // SearchContractsModel.
      this.modelBinding = DoubleCheck.provider(SearchContractsModelFactory.create(builder.module, searchContractsModel));

      // The view binding is also cached once and comes from the module passed to searchContractsModule.
      this.viewBinding = DoubleCheck.provider(SearchContractsViewFactory.create(builder.module));

      this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

      this.imageLoader = new ImageLoaderProvider(builder.appComponent);

      this.appManager = new AppManagerProvider(builder.appComponent);

      // The presenter is memoized as well, so all activities injected by one component instance
      // share it.
      this.presenter = DoubleCheck.provider(SearchContractsPresenterFactory.create(modelBinding, viewBinding, rxErrorHandler, application, imageLoader, appManager));

  }

  /**
   * Trace: two activities injected through one component both receive the identical presenter.
   * Building a new component produces a separate presenter with its own model and bindings.
   */
  @Override
  public void inject(SearchContractsActivity activity) {
    injectActivity(activity);
  }

  /**
   * The returned instance is not used by inject().
   */
  private SearchContractsActivity injectActivity(SearchContractsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(). A null passed to a setter fails immediately with
   * NullPointerException, while a never-set field fails in build() with IllegalStateException.
   */
  public static final class Builder {
    private SearchContractsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public SearchContractsComponent build() {
      // The module is checked before the AppComponent, so when both are missing the exception
      // names SearchContractsModule.
      if (module == null) {
        throw new IllegalStateException(SearchContractsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchContractsComponent(this);
    }

    public Builder searchContractsModule(SearchContractsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite its name, this setter only records the AppComponent. The component's own
     * initialize() runs later, when build() calls the constructor.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds the same AppComponent as the other five nested providers. Only the model factory
   * consumes this provider and the Gson one.
   */
  private static class ArmsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ArmsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Checked on each call because nothing is cached. A null from appComponent.repositoryManager() throws
      // NullPointerException with this message every time.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application goes to both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Error handler, image loader and app manager are each consumed only by the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last of the six lookups against the AppComponent, with the same non-null requirement as the
   * rest.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
