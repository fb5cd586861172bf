/*
 * Produces UserPresenter instances for Dagger. Unlike the sibling factories, it takes no image
 * loader and instead supplies a list of GithubUser entries and a RecyclerView adapter. Its model
 * and view are typed by PermissionContract. create stores all seven providers. Each get or
 * createPresenter call reads each of them once and passes the values into a new UserPresenter,
 * with the app manager placed before the application.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.ixdelin.huitongxin.mvp.contract.PermissionContract;
import com.ixdelin.huitongxin.mvp.model.entity.GithubUser;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory {
  /**
   * PermissionContract model source; read only when a presenter is built.
   */
  private final Provider<PermissionContract.Model> modelProvider;

  private final Provider<PermissionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the GithubUser list the presenter receives; whether presenters share one list depends
   * on what this provider returns on each call.
   */
  private final Provider<List<GithubUser>> entitiesProvider;

  /**
   * Adapter passed to the presenter alongside the list; as with the list, sharing across
   * presenters is decided by the provider, not here.
   */
  private final Provider<RecyclerView.Adapter> adapterProvider;

  /**
   * Dagger entry point; delegates to createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public UserPresenterFactory(Provider<PermissionContract.Model> modelProvider,
      Provider<PermissionContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<GithubUser>> entitiesProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.entitiesProvider = entitiesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * New presenter each call; the argument order model, view, error handler, app manager,
   * application, list, adapter must follow UserPresenter's constructor, which differs from the
   * other factories by placing app manager before application.
   */
  public UserPresenter createPresenter() {
    return new UserPresenter(modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), appManagerProvider.get(), applicationProvider.get(), entitiesProvider.get(), adapterProvider.get());
  }

  /**
   * Parameter order here mirrors the constructor, app manager before application; it only stores
   * the seven providers.
   */
  public static Factory<UserPresenter> create(
      Provider<PermissionContract.Model> modelProvider,
      Provider<PermissionContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<GithubUser>> entitiesProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider, entitiesProvider, adapterProvider);
  }
}
