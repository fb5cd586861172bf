/*
 * Creates the object graph that injects a CoursePresenter into CourseFragment, wired through
 * CategoryContract's Model and View. newBuilder() returns a Builder that must receive a
 * CourseModule and an AppComponent before build(). The constructor then calls initialize once.
 * initialize chains AppComponent lookups into a cached CourseModel, then the module bindings, then
 * the presenter, which inject() hands to the fragment.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.CourseModule;
import com.ixdelin.huitongxin.di.module.ProvideCourseModelFactory;
import com.ixdelin.huitongxin.di.module.ProvideCourseViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CategoryContract;
import com.ixdelin.huitongxin.mvp.model.CourseModel;
import com.ixdelin.huitongxin.mvp.presenter.CoursePresenter;
import com.ixdelin.huitongxin.mvp.presenter.CoursePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.CourseFragment;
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
 * Wires CourseFragment. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class CourseComponent implements CourseFragmentComponent {
  /**
   * Text of the NullPointerException thrown lazily if AppComponent returns null for a requested
   * service.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Wrapped in DoubleCheck, so a CourseComponent produces at most one CoursePresenter however many
   * fragments it injects.
   */
  private Provider<CoursePresenter> presenter;

  private CourseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // These providers keep no state of their own; each get() re-reads the AppComponent captured as
    // app.
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Cached once per component; the model binding, and through it the presenter, share this
    // CourseModel.
    Provider<CourseModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.CourseModelFactory.create(repositoryManager, gson, application));
    // Uses builder.module, which is non-null because build() would otherwise have thrown. The same
    // module also backs the view binding on the next line.
    Provider<CategoryContract.Model> modelBinding = DoubleCheck.provider(ProvideCourseModelFactory.create(builder.module, model));
    Provider<CategoryContract.View> viewBinding = DoubleCheck.provider(ProvideCourseViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(CoursePresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(CourseFragment target) {
    // The first inject() triggers the presenter factory; later calls reuse the stored presenter.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private CourseModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public CourseFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(CourseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseComponent(this);
    }

    public Builder courseModule(CourseModule module) {
      // Null is rejected right away with NullPointerException; a repeated call keeps only the last
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent under the same null rule; build() throws if this call was skipped.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
