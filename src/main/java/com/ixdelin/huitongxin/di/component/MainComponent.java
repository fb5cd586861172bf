/*
 * Provides MainActivity with its presenter. Callers chain mainModule and appComponent on a Builder
 * and then call build(), which refuses a missing part and constructs the component. initialize
 * then feeds AppComponent services into a MainModel and passes it through MainModule to get
 * AuthContract.Model. It takes AuthContract.View from the same module and combines these with the
 * remaining services into a MainPresenter. Every step is lazy, so nothing runs until inject
 * requests the presenter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.MainModelFactory;
import com.ixdelin.huitongxin.di.module.MainModule;
import com.ixdelin.huitongxin.di.module.MainViewFactory;
import com.ixdelin.huitongxin.mvp.contract.AuthContract;
import com.ixdelin.huitongxin.mvp.model.MainModel;
import com.ixdelin.huitongxin.mvp.presenter.MainPresenter;
import com.ixdelin.huitongxin.mvp.presenter.MainPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.MainActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires MainActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class MainComponent implements MainComponent2 {
  /**
   * Used as the NullPointerException message whenever an AppComponent accessor yields null inside
   * a provider.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  private Provider<MainPresenter> presenter;

  private MainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    // This one Application provider feeds both the model factory and the presenter factory.
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    Provider<MainModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.MainModelFactory.create(repositoryManager, gson, application));
    // AuthContract.Model here is whatever MainModule returns for the cached MainModel; the outer
    // DoubleCheck caches that result too.
    Provider<AuthContract.Model> modelBinding = DoubleCheck.provider(MainModelFactory.create(builder.module, model));
    Provider<AuthContract.View> viewBinding = DoubleCheck.provider(MainViewFactory.create(builder.module));
    // Argument order follows MainPresenterFactory.create: the model binding first, the view
    // binding second, then the app-wide providers.
    this.presenter = DoubleCheck.provider(MainPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(MainActivity target) {
    // The presenter is created on this first call, not when build() returns.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private MainModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public MainComponent2 build() {
      // Checked first, so with both parts missing the exception names MainModule.
      if (module == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainComponent(this);
    }

    public Builder mainModule(MainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null throws NullPointerException here; calling this again replaces the stored AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
