/*
 * Supplies ChangePhoneActivity with a ChangePhonePresenter through a chain of providers. Builder
 * collects a ChangePhoneModule and an AppComponent, and build() checks both before running the
 * private constructor. initialize() feeds AppComponent accessors into ChangePhoneModel. The model
 * and the module then become the BindPhoneContract model and view bindings, which join the
 * app-wide services in the presenter factory. Callers set both parts, call build(), then call
 * inject().
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.ChangePhoneModelFactory;
import com.ixdelin.huitongxin.di.module.ChangePhoneModule;
import com.ixdelin.huitongxin.di.module.ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;
import com.ixdelin.huitongxin.mvp.model.ChangePhoneModel;
import com.ixdelin.huitongxin.mvp.presenter.ChangePhonePresenter;
import com.ixdelin.huitongxin.mvp.presenter.ChangePhonePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangePhoneActivity;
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
 * Wires ChangePhoneActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerChangePhoneComponent implements ChangePhoneComponent {
  /**
   * Text of the NullPointerException that Preconditions.checkNotNull throws when an AppComponent
   * accessor returns null.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * The only state kept after construction; because DoubleCheck caches, every inject on one
   * component instance receives the same presenter.
   */
  private Provider<ChangePhonePresenter> presenter;

  private DaggerChangePhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The lambdas capture this reference and call checkNotNull only inside get(), so a null
    // accessor fails when the chain first asks for that object, not during build().
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Each provider must be declared before the one that takes it: model feeds modelBinding, and
    // both bindings feed the presenter.
    Provider<ChangePhoneModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.ChangePhoneModelFactory.create(repositoryManager, gson, application));
    Provider<BindPhoneContract.Model> modelBinding = DoubleCheck.provider(ChangePhoneModelFactory.create(builder.module, model));
    Provider<BindPhoneContract.View> viewBinding = DoubleCheck.provider(ProvideViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(ChangePhonePresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ChangePhoneActivity target) {
    // The first presenter.get() runs the presenter factory, which pulls the bindings through their
    // caches; later injects reuse that instance.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private ChangePhoneModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public ChangePhoneComponent build() {
      // The module is checked before AppComponent, so with neither set the message names
      // ChangePhoneModule.
      if (module == null) {
        throw new IllegalStateException(ChangePhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePhoneComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than in build(); a second call
     * replaces the stored module.
     */
    public Builder changePhoneModule(ChangePhoneModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the AppComponent; the providers are wired when build() runs the component
     * constructor.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
