/*
 * Supplies GroupListActivity with a GroupListPresenter. Builder takes a GroupListModule and an
 * AppComponent, and build() verifies both before constructing the component, whose constructor
 * defers to initialize(). There the AppComponent accessors feed GroupListModel. Module and model
 * become the GroupListContract bindings, and the bindings and services become the presenter. The
 * required order is: set both parts, build(), then inject() for each activity.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.GroupListModule;
import com.ixdelin.huitongxin.di.module.GroupListModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.GroupListModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.GroupListContract;
import com.ixdelin.huitongxin.mvp.model.GroupListModel;
import com.ixdelin.huitongxin.mvp.presenter.GroupListPresenter;
import com.ixdelin.huitongxin.mvp.presenter.GroupListPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupListActivity;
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
 * Wires GroupListActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerGroupListComponent implements GroupListComponent {
  /**
   * Used as the NullPointerException message for any null returned by an AppComponent accessor.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Stays the same provider for the component's lifetime; its cached presenter is what every
   * inject hands out.
   */
  private Provider<GroupListPresenter> presenter;

  private DaggerGroupListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured by the lambdas; checkNotNull runs per get(), so a null service surfaces when the
    // chain first needs it, not at build time.
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Declared before the bindings because modelBinding takes it; caching means one GroupListModel
    // per component.
    Provider<GroupListModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.GroupListModelFactory.create(repositoryManager, gson, application));
    Provider<GroupListContract.Model> modelBinding = DoubleCheck.provider(GroupListModule_ProvideModelFactory.create(builder.module, model));
    // Depends only on the module, already checked non-null by build().
    Provider<GroupListContract.View> viewBinding = DoubleCheck.provider(GroupListModule_ProvideViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(GroupListPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(GroupListActivity target) {
    // The first call constructs the presenter from the cached bindings; any AppComponent null
    // raises its exception here.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private GroupListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public GroupListComponent build() {
      // Checked before AppComponent, so an empty Builder reports GroupListModule.
      if (module == null) {
        throw new IllegalStateException(GroupListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupListComponent(this);
    }

    /**
     * Null fails at once with NullPointerException; calling twice keeps the second module.
     */
    public Builder groupListModule(GroupListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Records the AppComponent for build() and returns the Builder for chaining.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
