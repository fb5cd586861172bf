/*
 * Assembles the graph that supplies CourseContentFragment with a CourseContentPresenter, typed
 * through CourseListContract's Model and View. A Builder from newBuilder() collects a
 * CourseContentModule and an AppComponent, and build() insists on both. The constructor's single
 * initialize call links AppComponent lookups to a cached CourseContentModel, then the module
 * bindings, then the presenter. inject() delivers that presenter through BaseFragment's members
 * injector.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.CourseContentModule;
import com.ixdelin.huitongxin.di.module.ProvideCourseContentModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideCourseContentViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CourseListContract;
import com.ixdelin.huitongxin.mvp.model.CourseContentModel;
import com.ixdelin.huitongxin.mvp.presenter.CourseContentPresenter;
import com.ixdelin.huitongxin.mvp.presenter.CourseContentPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseContentFragment;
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
 * Wires CourseContentFragment. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class CourseContentComponent implements CourseContentFragmentComponent {
  /**
   * Passed to checkNotNull in every AppComponent lambda. A null service triggers
   * NullPointerException with this text when it is first requested.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Holds the presenter provider; because DoubleCheck memoizes it, the component creates at most
   * one presenter.
   */
  private Provider<CourseContentPresenter> presenter;

  private CourseContentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // Each lambda defers to the AppComponent on every call rather than caching, so these are thin
    // pass-throughs.
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // DoubleCheck here means one CourseContentModel per component, reused by the model binding.
    Provider<CourseContentModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.CourseContentModelFactory.create(repositoryManager, gson, application));
    Provider<CourseListContract.Model> modelBinding = DoubleCheck.provider(ProvideCourseContentModelFactory.create(builder.module, model));
    // Example: two fragments injected by one component share the presenter, and with it the single
    // view held in CourseContentModule.
    Provider<CourseListContract.View> viewBinding = DoubleCheck.provider(ProvideCourseContentViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(CourseContentPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(CourseContentFragment target) {
    // presenter.get() creates the presenter only on the first call.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private CourseContentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public CourseContentFragmentComponent build() {
      if (module == null) {
        // The message is the module's canonical name followed by "must be set", e.g.
        // com.ixdelin.huitongxin.di.module.CourseContentModule must be set.
        throw new IllegalStateException(CourseContentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseContentComponent(this);
    }

    public Builder courseContentModule(CourseContentModule module) {
      // Throws NullPointerException for null right here; a second call overwrites the earlier
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
