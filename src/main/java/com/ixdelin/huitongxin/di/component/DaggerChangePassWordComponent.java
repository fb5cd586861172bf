/*
 * Builds the graph that gives ChangePassWordActivity its ChangePassWordPresenter, typed through
 * RegisterContract's Model and View. builder() returns a Builder that needs a ChangePassWordModule
 * and an AppComponent, and build() checks both. The constructor's one initialize call wires
 * AppComponent lookups to a cached ChangePassWordModel, then the module bindings, then the
 * presenter. inject() sets that presenter through BaseActivity's members injector.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.ChangePassWordModelFactory;
import com.ixdelin.huitongxin.di.module.ChangePassWordModule;
import com.ixdelin.huitongxin.di.module.ChangePassWordViewFactory;
import com.ixdelin.huitongxin.mvp.contract.RegisterContract;
import com.ixdelin.huitongxin.mvp.model.ChangePassWordModel;
import com.ixdelin.huitongxin.mvp.presenter.ChangePassWordPresenter;
import com.ixdelin.huitongxin.mvp.presenter.ChangePassWordPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.ChangePassWordActivity;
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
 * Wires ChangePassWordActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerChangePassWordComponent implements ChangePassWordComponent {
  /**
   * Text of the NullPointerException thrown lazily by the AppComponent lambdas when a service
   * comes back null.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * The one stored provider. It is memoized by DoubleCheck, so all inject() calls on this
   * component share a presenter.
   */
  private Provider<ChangePassWordPresenter> presenter;

  private DaggerChangePassWordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Pass-through lambdas: each get() calls the captured AppComponent again and checks the result
    // for null.
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // One ChangePassWordModel per component, cached by DoubleCheck on first demand.
    Provider<ChangePassWordModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.ChangePassWordModelFactory.create(repositoryManager, gson, application));
    Provider<RegisterContract.Model> modelBinding = DoubleCheck.provider(ChangePassWordModelFactory.create(builder.module, model));
    // Reads builder.module, which build() ensured is set; the model binding above uses the same
    // module.
    Provider<RegisterContract.View> viewBinding = DoubleCheck.provider(ChangePassWordViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(ChangePassWordPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ChangePassWordActivity target) {
    // Runs the presenter factory on the first call only; later calls inject the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private ChangePassWordModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public ChangePassWordComponent build() {
      if (module == null) {
        // Example: building without changePassWordModule() throws IllegalStateException
        // "com.ixdelin.huitongxin.di.module.ChangePassWordModule must be set", and the
        // AppComponent check below is never reached.
        throw new IllegalStateException(ChangePassWordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePassWordComponent(this);
    }

    public Builder changePassWordModule(ChangePassWordModule module) {
      // Null throws NullPointerException at once; calling again replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
