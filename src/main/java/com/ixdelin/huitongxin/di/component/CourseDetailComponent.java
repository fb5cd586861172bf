/*
 * Builds the graph that injects a CourseDetailPresenter into CourseDetailActivity, typed through
 * CourseDetailContract's Model and View; build() returns it as a CourseDetailComponent2.
 * newBuilder() hands out a Builder that needs a CourseDetailModule and an AppComponent, and
 * build() checks both. The constructor then calls initialize once to connect AppComponent lookups,
 * a cached CourseDetailModel, the module bindings and the presenter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.CourseDetailModule;
import com.ixdelin.huitongxin.di.module.ProvideCourseDetailModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideCourseDetailViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract;
import com.ixdelin.huitongxin.mvp.model.CourseDetailModel;
import com.ixdelin.huitongxin.mvp.presenter.CourseDetailPresenter;
import com.ixdelin.huitongxin.mvp.presenter.CourseDetailPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.CourseDetailActivity;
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
 * Wires CourseDetailActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class CourseDetailComponent implements CourseDetailComponent2 {
  /**
   * Message for the NullPointerException raised inside the lambdas below when AppComponent returns
   * null. Nothing checks these values during build().
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set in initialize and never replaced, so each inject() on this component receives the same
   * presenter.
   */
  private Provider<CourseDetailPresenter> presenter;

  private CourseDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // The AppComponent is captured once as app, but the lambdas call it on each get(). Whether
    // these objects are shared therefore depends on AppComponent.
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // DoubleCheck keeps the first CourseDetailModel; the binding on the next line is its only
    // consumer here.
    Provider<CourseDetailModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.CourseDetailModelFactory.create(repositoryManager, gson, application));
    Provider<CourseDetailContract.Model> modelBinding = DoubleCheck.provider(ProvideCourseDetailModelFactory.create(builder.module, model));
    Provider<CourseDetailContract.View> viewBinding = DoubleCheck.provider(ProvideCourseDetailViewFactory.create(builder.module));
    // Built after both bindings because it consumes them along with four app-wide providers.
    // DoubleCheck turns it into one presenter per component.
    this.presenter = DoubleCheck.provider(CourseDetailPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(CourseDetailActivity target) {
    // Example: an activity and a recreated one injected by the same component share one presenter;
    // a fresh component gives a fresh presenter.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private CourseDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public CourseDetailComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(CourseDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailComponent(this);
    }

    public Builder courseDetailModule(CourseDetailModule module) {
      // A null module fails here with NullPointerException; the latest call wins.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
