/*
 * Supplies ConversationActivity with a ConversationPresenter. Builder gathers a ConversationModule
 * and an AppComponent, and build() checks both and runs the constructor, which does all the
 * provider wiring itself. AppComponent accessors feed ConversationModel. The model and the module
 * become the ConversationContract model and view bindings, and those join the app-wide services in
 * the presenter factory. The order of use is: set both parts, build(), then inject().
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.ConversationModule;
import com.ixdelin.huitongxin.di.module.ProvideConversationModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideConversationViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ConversationContract;
import com.ixdelin.huitongxin.mvp.model.ConversationModel;
import com.ixdelin.huitongxin.mvp.presenter.ConversationPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ConversationPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ConversationActivity;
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
 * Wires ConversationActivity. Model, module bindings and presenter are built once per component; the app-wide
 * objects are read from AppComponent on every get().
 */
public final class DaggerConversationComponent implements ConversationComponent2 {
  /**
   * Shared message for every checkNotNull below; it becomes the NullPointerException text when
   * AppComponent hands back null.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Assigned once in the constructor and never replaced, so the cached presenter lives as long as
   * this component.
   */
  private Provider<ConversationPresenter> presenter;

  private DaggerConversationComponent(Builder builder) {
    // builder.module and builder.appComponent are non-null here, since only build() calls this
    // private constructor, and only after its checks.
    final AppComponent app = builder.appComponent;
    // checkNotNull runs inside each lambda, so a null from AppComponent raises an exception at
    // that get() rather than while the component is built.
    Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    Provider<ConversationModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.ConversationModelFactory.create(repositoryManager, gson, application));
    // Both bindings come from the same module instance; DoubleCheck keeps each binding to one
    // object, so the presenter and any later get() see one model.
    Provider<ConversationContract.Model> modelBinding = DoubleCheck.provider(ProvideConversationModelFactory.create(builder.module, model));
    Provider<ConversationContract.View> viewBinding = DoubleCheck.provider(ProvideConversationViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(ConversationPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ConversationActivity target) {
    // The presenter is created on the first get(); injecting a second activity with this component
    // gives it the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private ConversationModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ConversationComponent2 build() {
      // The module is tested first, so with neither part set only ConversationModule is reported.
      if (module == null) {
        throw new IllegalStateException(ConversationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConversationComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; calling again overwrites the earlier
     * module.
     */
    public Builder conversationModule(ConversationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent and returns this Builder for chaining; no wiring happens until
     * build().
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
