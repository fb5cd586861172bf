/*
 * Supplies FeedBackActivity with a FeedBackPresenter. Builder holds a FeedBackModule and an
 * AppComponent, build() rejects a missing one, and the private constructor delegates to
 * initialize(). initialize() passes AppComponent services into FeedBackModel, wraps the model and
 * module as FeedBackContract bindings, and hands those with the remaining services to the
 * presenter factory. inject() then gives the activity the presenter through
 * BaseActivity_MembersInjector.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.FeedBackModule;
import com.ixdelin.huitongxin.di.module.ProvideFeedBackModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideFeedBackViewFactory;
import com.ixdelin.huitongxin.mvp.contract.FeedBackContract;
import com.ixdelin.huitongxin.mvp.model.FeedBackModel;
import com.ixdelin.huitongxin.mvp.presenter.FeedBackPresenter;
import com.ixdelin.huitongxin.mvp.presenter.FeedBackPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.FeedBackActivity;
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
 * Wires FeedBackActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerFeedBackComponent implements FeedBackComponent {
  /**
   * Becomes the NullPointerException message whenever an AppComponent accessor below yields null.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set only in initialize(); the DoubleCheck wrapper means one presenter per component, shared by
   * all inject calls.
   */
  private Provider<FeedBackPresenter> presenter;

  private DaggerFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The AppComponent is read lazily through the lambdas, so a null accessor result shows up only
    // when that provider is first asked for a value.
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // model is cached, so the model binding and therefore the presenter always receive the same
    // FeedBackModel.
    Provider<FeedBackModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.FeedBackModelFactory.create(repositoryManager, gson, application));
    Provider<FeedBackContract.Model> modelBinding = DoubleCheck.provider(ProvideFeedBackModelFactory.create(builder.module, model));
    // The view binding depends only on the module, which build() has guaranteed is non-null.
    Provider<FeedBackContract.View> viewBinding = DoubleCheck.provider(ProvideFeedBackViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(FeedBackPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(FeedBackActivity target) {
    // Pulling the presenter here triggers construction the first time; each later inject hands
    // over the cached one.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private FeedBackModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public FeedBackComponent build() {
      // The module is checked first: with neither part set, the exception names FeedBackModule.
      if (module == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException; repeated calls keep the last
     * module.
     */
    public Builder feedBackModule(FeedBackModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only records the AppComponent for build(); it can be called before or after
     * feedBackModule().
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
