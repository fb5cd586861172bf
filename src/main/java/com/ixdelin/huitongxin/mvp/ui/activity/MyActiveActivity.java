/*
 * Hosts a single HotActiveFragment, created with argument 2, in the fl container under a visible
 * back toolbar. Dagger injects the presenter in setupActivityComponent before initData runs. The
 * loading, status and load-more callbacks do nothing.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerMyActiveComponent;
import com.ixdelin.huitongxin.di.module.MyActiveModule;
import com.ixdelin.huitongxin.mvp.contract.GroupContract;
import com.ixdelin.huitongxin.mvp.presenter.MyActivePresenter;
import com.ixdelin.huitongxin.mvp.ui.fragment.HotActiveFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyActiveActivity
    extends BaseActivity<MyActivePresenter>
    implements GroupContract.View {


  @BindView(R.id.toolbar_back) AutoRelativeLayout toolbarBack;



  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMyActiveComponent.builder()
      .initialize(appComponent)
      .module(new MyActiveModule(this))
      .build()
      .inject(this);

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_my_active;
  }

  /**
   * The fragment is added only when savedInstanceState is null. After a recreation the fragment
   * manager restores the earlier one, and adding again would stack a second copy in fl.
   */
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarBack.setVisibility(View.VISIBLE);
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.fl, HotActiveFragment.newInstance(2))
          .commit();
    }
  }

  /**
   * Status, loading and load-more callbacks are empty, so presenter calls to them change nothing
   * on screen.
   */
  @Override
  public void showStatus(String message) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void disableLoadMore() {

  }

  @Override
  public void enableLoadMore() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    // A null message fails fast in checkNotNull before ArmsUtils is called; launchActivity below
    // does the same for a null intent.
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }
}
