/*
 * Creates and hands out the presenter for PushListActivity. The Builder's initModule and
 * initialize setters store a PushListModule and an AppComponent, and build() requires both. The
 * constructor's initialize stacks providers: AppComponent services feed a PushListModel, and the
 * module turns it into PushContract.Model and also supplies PushContract.View. The presenter
 * factory joins these with the error handler, image loader and app manager, and inject pulls the
 * presenter out, running the chain on its first call.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.PushListModelFactory;
import com.ixdelin.huitongxin.di.module.PushListModule;
import com.ixdelin.huitongxin.di.module.PushListViewFactory;
import com.ixdelin.huitongxin.mvp.contract.PushContract;
import com.ixdelin.huitongxin.mvp.model.PushListModel;
import com.ixdelin.huitongxin.mvp.presenter.PushListPresenter;
import com.ixdelin.huitongxin.mvp.presenter.PushListPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.PushListActivity;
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
 * Wires PushListActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class PushListComponent implements PushListComponent2 {
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Only this provider outlives initialize; the intermediate providers are locals reachable solely
   * through it.
   */
  private Provider<PushListPresenter> presenter;

  private PushListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Lambdas rather than fixed values: each get() calls the AppComponent accessor again and
    // checks its result with the shared NULL message.
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Fully qualified to tell this model-package factory apart from the imported module-package
    // PushListModelFactory used on the next line.
    Provider<PushListModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.PushListModelFactory.create(repositoryManager, gson, application));
    Provider<PushContract.Model> modelBinding = DoubleCheck.provider(PushListModelFactory.create(builder.module, model));
    Provider<PushContract.View> viewBinding = DoubleCheck.provider(PushListViewFactory.create(builder.module));
    // DoubleCheck keeps one presenter instance for the life of the component, however many times
    // inject runs.
    this.presenter = DoubleCheck.provider(PushListPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(PushListActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private PushListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public PushListComponent2 build() {
      // Reached only if initModule was skipped, because initModule itself throws on null.
      if (module == null) {
        throw new IllegalStateException(PushListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PushListComponent(this);
    }

    public Builder initModule(PushListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Shares its name with the outer class's private initialize, yet it only stores the
     * AppComponent after a null check.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
