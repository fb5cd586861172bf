/*
 * Fills a UserActivity with four injected values. The presenter is passed to the base activity's
 * injector, while an RxPermissions, a RecyclerView layout manager and an adapter are written
 * straight into the activity's fields. create and the constructor only store the four Providers;
 * injectMembers reads each one once per call, presenter first, then permissions, layout manager
 * and adapter.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.ixdelin.huitongxin.mvp.presenter.UserPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> presenter;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<RecyclerView.Adapter> adapterProvider;

  public UserActivity_MembersInjector(Provider<UserPresenter> presenter,
                                      Provider<RxPermissions> rxPermissionsProvider,
                                      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
                                      Provider<RecyclerView.Adapter> adapterProvider) {

    this.presenter = presenter;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<UserPresenter> presenter,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserActivity_MembersInjector(presenter, rxPermissionsProvider, layoutManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * These static setters assign the fields directly, so rxPermissions, layoutManager and adapter
   * in UserActivity must be visible within this package. They take no Provider, so a caller can
   * hand an instance in directly without going through injectMembers.
   */
  public static void injectRxPermissions(UserActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectLayoutManager(UserActivity instance,
                                         RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * The adapter is typed as a raw RecyclerView.Adapter, so the activity's field must accept that
   * type.
   */
  public static void injectAdapter(UserActivity instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }
}
