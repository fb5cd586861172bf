/*
 * Builds and injects the object graph for UserActivity from a UserModule and an application-level
 * AppComponent. The Builder collects both inputs, build rejects a missing one, and the private
 * constructor runs initialize, which only links providers and creates no object. Providers backed
 * by the module are wrapped in DoubleCheck, so each yields one instance for the life of this
 * component. The AppComponent-backed providers call AppComponent again on every get(). Objects are
 * actually made when inject asks for the presenter, permissions, layout manager and adapter.
 */
package com.ixdelin.huitongxin.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.ixdelin.huitongxin.di.module.UserAdapterFactory;
import com.ixdelin.huitongxin.di.module.UserLayoutManagerFactory;
import com.ixdelin.huitongxin.di.module.UserListFactory;
import com.ixdelin.huitongxin.di.module.UserModule;
import com.ixdelin.huitongxin.di.module.UserModule_ProvideModelFactory;
import com.ixdelin.huitongxin.di.module.UserRxPermissionsFactory;
import com.ixdelin.huitongxin.di.module.UserViewFactory;
import com.ixdelin.huitongxin.mvp.contract.PermissionContract;
import com.ixdelin.huitongxin.mvp.model.UserModel;
import com.ixdelin.huitongxin.mvp.model.UserModelFactory;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.ixdelin.huitongxin.mvp.presenter.UserPresenter;
import com.ixdelin.huitongxin.mvp.ui.activity.UserActivity;
import com.ixdelin.huitongxin.mvp.ui.activity.UserActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from Builder.build, so initialize always sees a non-null module and
 * appComponent; each component instance keeps its own memoized providers.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
  private Provider<UserPresenter> userPresenter;

  private Provider<com.jess.arms.integration.IRepositoryManager> serviceManager;

  private Provider<UserModel> userModel;

  private Provider<PermissionContract.Model> userContractModel;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<AppManager> appManager;

  private Provider<Application> application;

  /**
   * This memoized provider is handed to both the adapter factory and the presenter factory, so any
   * get() through either path returns the same list object.
   */
  private Provider<List<GithubUser>> userInfoList;

  /**
   * Shared by the presenter factory and injectUserActivity; being memoized, the adapter set on the
   * activity is the same object that any get() during presenter creation returned.
   */
  private Provider<RecyclerView.Adapter> recyclerAdapter;

  private Provider<PermissionContract.View> userContractView;

  private Provider<RxPermissions> rxPermissions;

  private Provider<RecyclerView.LayoutManager> layoutManager;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: serviceManager before userModel, userModel before
   * userContractModel, userInfoList before recyclerAdapter, and all of the presenter's inputs
   * before userPresenter. A provider field read before its assignment is still null and would be
   * passed on as null.
   */
  private void initialize(final Builder builder) {
    this.serviceManager = new ServiceManagerProvider(builder.appComponent);
    this.userModel =
        DoubleCheck.provider(UserModelFactory.create(serviceManager));
    this.userContractModel =
        DoubleCheck.provider(UserModule_ProvideModelFactory.create(builder.module, userModel));
    this.userContractView =
        DoubleCheck.provider(UserViewFactory.create(builder.module));
    // These three delegate straight to AppComponent with no DoubleCheck, so each get() returns
    // whatever AppComponent returns at that moment.
    this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.userInfoList =
        DoubleCheck.provider(UserListFactory.create(builder.module));
    this.recyclerAdapter =
        DoubleCheck.provider(UserAdapterFactory.create(builder.module, userInfoList));
    this.userPresenter =
        DoubleCheck.provider(
            com.ixdelin.huitongxin.mvp.presenter.UserPresenterFactory.create(
                userContractModel,
                userContractView,
                errorHandler,
                appManager,
                application,
                userInfoList,
                recyclerAdapter));
    // These two are used only by injectUserActivity, not by the presenter, so their place after
    // userPresenter does not matter.
    this.rxPermissions =
        DoubleCheck.provider(UserRxPermissionsFactory.create(builder.module));
    this.layoutManager =
        DoubleCheck.provider(UserLayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  /**
   * The presenter is fetched first, and anything its creation pulls from the memoized providers is
   * kept. The later adapter get() therefore reuses that adapter rather than making another, and
   * the method returns the instance it was given.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, userPresenter.get());
    UserActivity_MembersInjector.injectRxPermissions(instance, rxPermissions.get());
    UserActivity_MembersInjector.injectLayoutManager(instance, layoutManager.get());
    UserActivity_MembersInjector.injectAdapter(instance, recyclerAdapter.get());
    return instance;
  }

  public static final class Builder {
    private UserModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction. With only userModule(...) called, the
     * IllegalStateException names AppComponent; with neither set, it names UserModule, because
     * that check comes first.
     */
    public UserComponent build() {
      if (module == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException, so build's null check only catches a
     * setter that was never called; a second call replaces the earlier module.
     */
    public Builder userModule(UserModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Although it shares the name of the component's private initialize, this only records the
     * AppComponent; wiring happens later, inside the constructor that build calls.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to appComponent.repositoryManager() on every call, with no caching.
   */
  private static class ServiceManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ServiceManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works like ServiceManagerProvider: each get() calls rxErrorHandler() again and turns a null
   * into a NullPointerException with a fixed message.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for appManager(); nothing is cached here.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call delegation for application(), which feeds the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
