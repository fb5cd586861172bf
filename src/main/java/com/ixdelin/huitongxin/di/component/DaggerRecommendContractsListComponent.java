/*
 * Supplies RecommendContractsListFragment with a RecommendContractsListPresenter. Builder collects
 * a RecommendContractsListModule and an AppComponent, build() insists on both, and the constructor
 * delegates the wiring to initialize(). AppComponent accessors feed RecommendContractsListModel.
 * Model and module become the CommendContract model and view bindings, and the presenter factory
 * combines those with app-wide services. inject() passes the presenter to the fragment through
 * BaseFragment_MembersInjector.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.RecommendContractsListModelFactory;
import com.ixdelin.huitongxin.di.module.RecommendContractsListModule;
import com.ixdelin.huitongxin.di.module.RecommendContractsListViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CommendContract;
import com.ixdelin.huitongxin.mvp.model.RecommendContractsListModel;
import com.ixdelin.huitongxin.mvp.presenter.RecommendContractsListPresenter;
import com.ixdelin.huitongxin.mvp.presenter.RecommendContractsListPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.RecommendContractsListFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires RecommendContractsListFragment. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerRecommendContractsListComponent implements RecommendContractsListComponent2 {
  /**
   * The NullPointerException message used when an AppComponent accessor yields null.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * The cached root of the chain; after construction it is the only state, and every inject reads
   * the same presenter from it.
   */
  private Provider<RecommendContractsListPresenter> presenter;

  private DaggerRecommendContractsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured by the lambdas so that checkNotNull runs at get() time; a null service fails only
    // when the chain first asks for it.
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Two classes share the name RecommendContractsListModelFactory, so the mvp.model one is
    // written fully qualified to tell it from the imported di.module one used below.
    Provider<RecommendContractsListModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.RecommendContractsListModelFactory.create(repositoryManager, gson, application));
    // Takes the builder's module and the cached model; DoubleCheck makes the presenter see one
    // CommendContract.Model.
    Provider<CommendContract.Model> modelBinding = DoubleCheck.provider(RecommendContractsListModelFactory.create(builder.module, model));
    Provider<CommendContract.View> viewBinding = DoubleCheck.provider(RecommendContractsListViewFactory.create(builder.module));
    // Built last because it consumes both bindings and four AppComponent providers.
    this.presenter = DoubleCheck.provider(RecommendContractsListPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(RecommendContractsListFragment target) {
    // Presenter construction runs on the first get(); later injects reuse it, and an AppComponent
    // null surfaces here.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private RecommendContractsListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public RecommendContractsListComponent2 build() {
      // The module is checked first, so with neither part set the exception names
      // RecommendContractsListModule.
      if (module == null) {
        throw new IllegalStateException(RecommendContractsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecommendContractsListComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException; a second call overwrites the stored
     * module.
     */
    public Builder recommendContractsListModule(RecommendContractsListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Records the AppComponent for build(); it can be called before or after
     * recommendContractsListModule().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
