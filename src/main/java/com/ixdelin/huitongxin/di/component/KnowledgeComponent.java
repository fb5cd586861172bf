/*
 * Assembles the presenter for KnowledgeActivity from a KnowledgeModule and the app-wide
 * AppComponent. build() validates the two parts, and the constructor hands them to initialize.
 * initialize links providers from the repository manager, Gson and Application through a
 * KnowledgeModel and the module's CollectContract bindings to the presenter. inject is the only
 * consumer, and its first presenter.get() is what actually creates the model, bindings and
 * presenter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.KnowledgeModelFactory;
import com.ixdelin.huitongxin.di.module.KnowledgeModule;
import com.ixdelin.huitongxin.di.module.KnowledgeViewFactory;
import com.ixdelin.huitongxin.mvp.contract.CollectContract;
import com.ixdelin.huitongxin.mvp.model.KnowledgeModel;
import com.ixdelin.huitongxin.mvp.presenter.KnowledgePresenter;
import com.ixdelin.huitongxin.mvp.presenter.KnowledgePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.KnowledgeActivity;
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
 * Wires KnowledgeActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class KnowledgeComponent implements KnowledgeComponent2 {
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  private Provider<KnowledgePresenter> presenter;

  private KnowledgeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captured by every lambda below; the builder guarantees it is non-null, but each accessor's
    // result is still checked on every get().
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Written in full because the imported KnowledgeModelFactory is the module-level one; the
    // inner DoubleCheck builds the model once, and only the module binding reads it.
    Provider<KnowledgeModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.KnowledgeModelFactory.create(repositoryManager, gson, application));
    Provider<CollectContract.Model> modelBinding = DoubleCheck.provider(KnowledgeModelFactory.create(builder.module, model));
    // The view binding depends only on the module, so it needs nothing from AppComponent.
    Provider<CollectContract.View> viewBinding = DoubleCheck.provider(KnowledgeViewFactory.create(builder.module));
    this.presenter = DoubleCheck.provider(KnowledgePresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(KnowledgeActivity target) {
    // Passes the cached presenter to the activity's base-class injector; calling inject twice
    // hands over the same instance.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private KnowledgeModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public KnowledgeComponent2 build() {
      // Checked before appComponent, so when both are missing the message names KnowledgeModule.
      if (module == null) {
        throw new IllegalStateException(KnowledgeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new KnowledgeComponent(this);
    }

    /**
     * Rejects null immediately, so the module check in build() fires only when this was never
     * called.
     */
    public Builder knowledgeModule(KnowledgeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
