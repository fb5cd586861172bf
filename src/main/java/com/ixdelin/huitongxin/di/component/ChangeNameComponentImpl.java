/*
 * Builds the presenter graph for ChangeNameActivity, typed through ModifyPasswordContract's Model
 * and View. The Builder takes a ChangeNameModule and an AppComponent, and build() requires both.
 * initialize runs once from the constructor and connects AppComponent lookups, a cached
 * ChangeNameModel, the module's two bindings and the presenter. inject() sets that presenter on
 * the activity through BaseActivity's members injector.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.ChangeNameModelFactory;
import com.ixdelin.huitongxin.di.module.ChangeNameModule;
import com.ixdelin.huitongxin.di.module.ChangeNameViewFactory;
import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;
import com.ixdelin.huitongxin.mvp.model.ChangeNameModel;
import com.ixdelin.huitongxin.mvp.presenter.ChangeNamePresenter;
import com.ixdelin.huitongxin.mvp.presenter.ChangeNamePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangeNameActivity;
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
 * Wires ChangeNameActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class ChangeNameComponentImpl implements ChangeNameComponent {
  /**
   * Message for the NullPointerException raised when AppComponent returns null from any of its six
   * accessors. It is thrown lazily, on get().
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Cached presenter provider; inject() on the same component always yields the identical
   * ChangeNamePresenter.
   */
  private Provider<ChangeNamePresenter> presenter;

  private ChangeNameComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These are lambdas, not fields: they hold the captured AppComponent and query it anew on each
    // get().
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // DoubleCheck stores the first ChangeNameModel, so one model backs this component no matter
    // how often the binding asks for it.
    Provider<ChangeNameModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.ChangeNameModelFactory.create(repositoryManager, gson, application));
    Provider<ModifyPasswordContract.Model> modelBinding = DoubleCheck.provider(ChangeNameModelFactory.create(builder.module, model));
    Provider<ModifyPasswordContract.View> viewBinding = DoubleCheck.provider(ChangeNameViewFactory.create(builder.module));
    // Built last because it consumes both bindings and four app-wide providers. Wrapping it in
    // DoubleCheck makes the presenter a single instance per component.
    this.presenter = DoubleCheck.provider(ChangeNamePresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ChangeNameActivity target) {
    // Only the first call constructs a presenter; each later call injects that same instance.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private ChangeNameModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public ChangeNameComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChangeNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangeNameComponentImpl(this);
    }

    public Builder changeNameModule(ChangeNameModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Unlike the other builders in this package, the AppComponent setter here is named
     * appComponent. Null throws NullPointerException immediately.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
