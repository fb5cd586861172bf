/*
 * Builds the object graph that puts a presenter into TopicHistroyActivity. The Builder takes a
 * TopicHistroyModule and an AppComponent, build() checks both, and the constructor runs initialize
 * once. initialize chains providers from app-wide services through the model and module bindings
 * to the presenter. inject() then hands the cached presenter to the activity's base injector.
 */
package com.ixdelin.huitongxin.app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.app.di.module.TopicHistroyModule;
import com.ixdelin.huitongxin.app.di.module.TopicHistroyModule_ProvideModelFactory;
import com.ixdelin.huitongxin.app.di.module.TopicHistroyModule_ProvideViewFactory;
import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.ixdelin.huitongxin.app.mvp.model.TopicHistroyModel;
import com.ixdelin.huitongxin.app.mvp.presenter.TopicHistroyPresenter;
import com.ixdelin.huitongxin.app.mvp.presenter.TopicHistroyPresenter_Factory;
import com.ixdelin.huitongxin.app.mvp.ui.activity.TopicHistroyActivity;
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
 * Wires TopicHistroyActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerTopicHistroyComponent implements TopicHistroyComponent {
  /**
   * Message for the NullPointerException raised when an AppComponent accessor returns null. The
   * check runs inside each lambda, so it fires on get(), not in build().
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Holds a DoubleCheck, so every inject() on one component gets the same presenter instance.
   */
  private Provider<TopicHistroyPresenter> presenter;

  private DaggerTopicHistroyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These six lambdas call AppComponent again on every get(); any sharing of the returned
    // objects is AppComponent's doing.
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    Provider<TopicHistroyModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.app.mvp.model.TopicHistroyModel_Factory.create(repositoryManager, gson, application));
    // builder.module is non-null here because build() refuses to construct the component without
    // it.
    Provider<TopicHistroyContract.Model> modelBinding = DoubleCheck.provider(TopicHistroyModule_ProvideModelFactory.create(builder.module, model));
    Provider<TopicHistroyContract.View> viewBinding = DoubleCheck.provider(TopicHistroyModule_ProvideViewFactory.create(builder.module));
    // Example: calling inject() on two activities with one component gives both the same
    // presenter, bound to the single view the module held.
    this.presenter = DoubleCheck.provider(TopicHistroyPresenter_Factory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(TopicHistroyActivity target) {
    // The first call runs the presenter factory; later calls return the cached result.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private TopicHistroyModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public TopicHistroyComponent build() {
      if (module == null) {
        throw new IllegalStateException(TopicHistroyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicHistroyComponent(this);
    }

    public Builder topicHistroyModule(TopicHistroyModule module) {
      // A null argument throws NullPointerException here, so build() only reports a module that
      // was never set. A later call replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
