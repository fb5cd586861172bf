/*
 * Supplies GroupChatManageActivity with a GroupChatManagePresenter. Builder collects a
 * GroupChatManageModule and an AppComponent, build() refuses to proceed until both are set, and
 * the private constructor hands off to initialize(). initialize() chains the providers:
 * AppComponent accessors into GroupChatManageModel, model and module into GroupChatManageContract
 * model and view bindings, and those plus app-wide services into the presenter. inject() hands
 * that presenter to the activity.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.di.module.GroupChatManageModule;
import com.ixdelin.huitongxin.di.module.GroupChatManageModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.GroupChatManageModule_ProvideViewFactory;
import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;
import com.ixdelin.huitongxin.mvp.model.GroupChatManageModel;
import com.ixdelin.huitongxin.mvp.presenter.GroupChatManagePresenter;
import com.ixdelin.huitongxin.mvp.presenter.GroupChatManagePresenterFactory;
import com.ixdelin.huitongxin.mvp.ui.activity.GroupChatManageActivity;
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
 * Wires GroupChatManageActivity. Model, module bindings and presenter are built once per component; the
 * app-wide objects are read from AppComponent on every get().
 */
public final class DaggerGroupChatManageComponent implements GroupChatManageComponent {
  /**
   * Message attached to the NullPointerException when an AppComponent accessor returns null.
   */
  private static final String NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Written only by initialize(); because it is DoubleCheck-wrapped, one presenter serves every
   * inject on this component.
   */
  private Provider<GroupChatManagePresenter> presenter;

  private DaggerGroupChatManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The lambdas below hold this reference and call checkNotNull only inside get(), so a null
    // from AppComponent fails at first use rather than during build().
    final AppComponent app = builder.appComponent;
    Provider<IRepositoryManager> repositoryManager =
        () -> Preconditions.checkNotNull(app.repositoryManager(), NULL);
    Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL);
    Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL);
    Provider<RxErrorHandler> rxErrorHandler =
        () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL);
    Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL);
    Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL);
    // Needs the repository manager, Gson and application providers, which is why it comes after
    // them; caching gives the binding a single model.
    Provider<GroupChatManageModel> model = DoubleCheck.provider(
        com.ixdelin.huitongxin.mvp.model.GroupChatManageModelFactory.create(repositoryManager, gson, application));
    // The module from the builder and the cached model produce the contract's model binding.
    Provider<GroupChatManageContract.Model> modelBinding = DoubleCheck.provider(GroupChatManageModule_ProvideModelFactory.create(builder.module, model));
    Provider<GroupChatManageContract.View> viewBinding = DoubleCheck.provider(GroupChatManageModule_ProvideViewFactory.create(builder.module));
    // The presenter is wired last because it consumes both bindings and four of the AppComponent
    // providers.
    this.presenter = DoubleCheck.provider(GroupChatManagePresenterFactory.create(modelBinding, viewBinding,
        rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(GroupChatManageActivity target) {
    // The presenter is created on the first get() and reused on later calls, so injecting two
    // activities shares one presenter.
    BaseActivity_MembersInjector.injectMPresenter(target, presenter.get());
  }

  public static final class Builder {
    private GroupChatManageModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one raises IllegalStateException naming it.
     */
    public GroupChatManageComponent build() {
      // With neither part set, this check fires first and the message names GroupChatManageModule.
      if (module == null) {
        throw new IllegalStateException(GroupChatManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupChatManageComponent(this);
    }

    /**
     * Throws NullPointerException on null before build() is reached; a second call overwrites the
     * first module.
     */
    public Builder groupChatManageModule(GroupChatManageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent only; nothing is built until build().
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
