/*
 * Assembles the graph that gives AddSlipFragment its presenter. The Builder gathers an
 * AddSlipModule and an AppComponent, and build() validates both. The private constructor then
 * calls initialize, which links AppComponent lookups to an AddSlipModel, then to the
 * SlipCardContract model and view bindings, and finally to the presenter. inject() passes that
 * presenter to the fragment through BaseFragment's members injector.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.AddSlipModelFactory;
import com.ixdelin.huitongxin.di.module.AddSlipModule;
import com.ixdelin.huitongxin.di.module.AddSlipViewFactory;
import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;
import com.ixdelin.huitongxin.mvp.model.AddSlipModel;
import com.ixdelin.huitongxin.mvp.presenter.AddSlipPresenter;
import com.ixdelin.huitongxin.mvp.presenter.AddSlipPresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.fragment.AddSlipFragment;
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
 * Wires AddSlipFragment. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class AddSlipComponentImpl implements AddSlipFragmentComponent {
  /**
   * Used when an AppComponent accessor returns null. The resulting NullPointerException surfaces
   * at provider get() time, after build() has already succeeded.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * The only provider kept as a field. It is a DoubleCheck, so repeated inject() calls reuse one
   * AddSlipPresenter.
   */
  private Provider<AddSlipPresenter> presenter;

  private AddSlipComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent app = builder.appComponent;
    // No caching at this level: each get() on these lambdas calls the AppComponent accessor again.
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Wrapped in DoubleCheck so one AddSlipModel serves the model binding for the component's
    // lifetime.
    Provider<AddSlipModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.AddSlipModelFactory.create(repositoryManager, gson, application));
    Provider<SlipCardContract.Model> modelBinding = DoubleCheck.provider(AddSlipModelFactory.create(builder.module, model));
    // The view comes from the module that builder.module held when build() ran. Setting a
    // different module on the builder afterwards does not affect this component.
    Provider<SlipCardContract.View> viewBinding = DoubleCheck.provider(AddSlipViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(AddSlipPresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(AddSlipFragment target) {
    // Example: a second fragment injected by this same component receives the same presenter
    // object as the first.
    BaseFragment_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private AddSlipModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public AddSlipFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(AddSlipModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AddSlipComponentImpl(this);
    }

    public Builder addSlipModule(AddSlipModule module) {
      // Rejects null at once with NullPointerException; calling it again overwrites the previous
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
