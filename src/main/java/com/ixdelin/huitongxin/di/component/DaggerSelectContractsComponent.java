/*
 * Creates a SelectContractsPresenter and sets it into a SelectContractsActivity from a
 * SelectContractsModule and a framework AppComponent. Builder.build() checks both inputs and
 * constructs the component. initialize() connects AppComponent lookups to the
 * SelectContractsModel, binds that model and the view to SelectContract through the module, and
 * feeds both bindings with four more lookups into the presenter factory. inject() fetches the
 * presenter and assigns it to the activity. The model, bindings and presenter are kept once per
 * component, and AppComponent values are requested afresh each time.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.SelectContractsModelFactory;
import com.ixdelin.huitongxin.di.module.SelectContractsModule;
import com.ixdelin.huitongxin.di.module.SelectContractsViewFactory;
import com.ixdelin.huitongxin.mvp.contract.SelectContract;
import com.ixdelin.huitongxin.mvp.model.SelectContractsModel;
import com.ixdelin.huitongxin.mvp.presenter.SelectContractsPresenter;
import com.ixdelin.huitongxin.mvp.presenter.SelectContractsPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.SelectContractsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSelectContractsComponent implements SelectContractsComponent {
  /**
   * These fields forward every get() to the AppComponent and store nothing themselves.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsProvider;

  private Provider<Gson> gson;

  private Provider<Application> application;

  /**
   * DoubleCheck makes this build its model on first use and return the same one from then on, for
   * this component only.
   */
  private Provider<SelectContractsModel> selectContractsModel;

  private Provider<SelectContract.Model> modelBinding;

  private Provider<SelectContract.View> viewBinding;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandler;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private Provider<com.jess.arms.integration.AppManager> appManager;

  private Provider<SelectContractsPresenter> presenter;

  /**
   * Only Builder.build() calls this, and only once module and appComponent are both non-null.
   */
  private DaggerSelectContractsComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Factories take the provider fields as they are when called, so the assignment order is a
   * dependency order. Moving the model line below its binding would leave the binding factory
   * holding null.
   */
  private void initialize(final Builder builder) {

      this.armsProvider = new ArmsProvider(builder.appComponent);

      this.gson = new GsonProvider(builder.appComponent);

      this.application = new ApplicationProvider(builder.appComponent);

      // Written in full because the imported SelectContractsModelFactory is the di.module one used
      // next, while this call targets the mvp.model factory.
      this.selectContractsModel = DoubleCheck.provider(com.ixdelin.huitongxin.mvp.model.SelectContractsModelFactory.create(armsProvider, gson, application));

      // Exposes the cached SelectContractsModel as the SelectContract.Model binding via
      // builder.module.
      this.modelBinding = DoubleCheck.provider(SelectContractsModelFactory.create(builder.module, selectContractsModel));

      // Cached once as well. The view is taken from the module given to selectContractsModule.
      this.viewBinding = DoubleCheck.provider(SelectContractsViewFactory.create(builder.module));

      this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);

      this.imageLoader = new ImageLoaderProvider(builder.appComponent);

      this.appManager = new AppManagerProvider(builder.appComponent);

      // Cached, so every inject() through this component shares one presenter.
      this.presenter = DoubleCheck.provider(SelectContractsPresenterFactory.create(modelBinding, viewBinding, rxErrorHandler, application, imageLoader, appManager));

  }

  /**
   * Example: injecting activities a and b through one component leaves both holding the same
   * presenter. A freshly built component produces another.
   */
  @Override
  public void inject(SelectContractsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Returns its argument; inject() ignores the return value.
   */
  private SelectContractsActivity injectActivity(SelectContractsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Null arguments to either setter throw NullPointerException on the spot, and a setter never
   * called makes build() throw IllegalStateException.
   */
  public static final class Builder {
    private SelectContractsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public SelectContractsComponent build() {
      // Checked before the AppComponent, so with nothing set the error message names
      // SelectContractsModule.
      if (module == null) {
        throw new IllegalStateException(SelectContractsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectContractsComponent(this);
    }

    public Builder selectContractsModule(SelectContractsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Storing the AppComponent here is what lets every nested provider below reach it.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * One of six providers sharing a single AppComponent reference. This one and GsonProvider feed
   * only the model factory.
   */
  private static class ArmsProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ArmsProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Not cached, so a null from appComponent.repositoryManager() throws NullPointerException with this message
      // on every get().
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
   * The one lookup handed to both the model factory and the presenter factory.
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
   * Along with the image loader and app manager providers, this one goes only to the presenter
   * factory.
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
   * Every get() calls appManager() again and requires a non-null answer.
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
