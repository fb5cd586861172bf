/*
 * Builds the object graph that supplies KnowCourseFragment with its presenter. A Builder collects
 * a KnowCourseModule and an AppComponent, build() checks both, and initialize chains providers in
 * this order: app-wide services, the concrete model, the module's model and view bindings, and
 * finally the presenter. Nothing is constructed until inject asks the presenter provider for its
 * value, so the module and AppComponent are first called at injection time rather than at build
 * time.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.KnowCourseModule;
import com.ixdelin.huitongxin.di.module.KnowCourseModelFactory;
import com.ixdelin.huitongxin.di.module.KnowCourseViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CourseContract;
import com.ixdelin.huitongxin.mvp.model.KnowCourseModel;
import com.ixdelin.huitongxin.mvp.presenter.KnowCoursePresenter;
import com.ixdelin.huitongxin.mvp.presenter.KnowCoursePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.KnowCourseFragment;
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
 * Wires KnowCourseFragment. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class KnowCourseComponent implements KnowCourseComponent2 {
  /**
   * Message for the NullPointerException that Preconditions.checkNotNull raises when an
   * AppComponent accessor returns null; each app-wide provider below uses it.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Assigned once by initialize during construction and read by every inject call; the DoubleCheck
   * wrapper makes repeated injections receive the same presenter.
   */
  private Provider<KnowCoursePresenter> presenter;

  private KnowCourseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each app-wide lambda captures app and defers the accessor call to get(), so a null from
   * AppComponent surfaces only when the presenter is first built.
   */
  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // The full name is needed because the simple name KnowCourseModelFactory is already imported
    // from the module package; this one builds the concrete model from the repository manager,
    // Gson and Application.
    Provider<KnowCourseModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.KnowCourseModelFactory.create(repositoryManager, gson, application));
    Provider<CourseContract.Model> modelBinding = DoubleCheck.provider(KnowCourseModelFactory.create(builder.module, model));
    Provider<CourseContract.View> viewBinding = DoubleCheck.provider(KnowCourseViewFactory.create(builder.module));
    // Arguments are positional and must follow KnowCoursePresenterFactory.create: model binding,
    // view binding, error handler, application, image loader, app manager.
    this.presenter = DoubleCheck.provider(KnowCoursePresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(KnowCourseFragment target) {
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private KnowCourseModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public KnowCourseComponent2 build() {
      // Reached only when knowCourseModule was never called, because that setter already throws
      // NullPointerException on null.
      if (module == null) {
        throw new IllegalStateException(KnowCourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KnowCourseComponent(this);
    }

    public Builder knowCourseModule(KnowCourseModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
