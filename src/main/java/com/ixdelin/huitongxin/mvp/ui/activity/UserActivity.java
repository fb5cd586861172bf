/*
 * Screen that lists users with pull-to-refresh. It is backed by a presenter that loads them and by
 * RxPermissions for permission checks. initData sets up the RecyclerView with the injected layout
 * manager and attaches the refresh listener before setting the injected adapter. A pull calls
 * loadUsers(true), and showLoading/hideLoading drive the refresh spinner. getActivity() and
 * getRxPermissions() expose this screen to the permission contract.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerUserComponent;
import com.ixdelin.huitongxin.di.module.UserModule;
import com.ixdelin.huitongxin.mvp.contract.PermissionContract;
import com.ixdelin.huitongxin.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * The adapter, layout manager and RxPermissions are injected fields, filled by the Dagger
 * component built in setupActivityComponent(...).
 */
public class UserActivity extends BaseActivity<UserPresenter> implements SwipeRefreshLayout.OnRefreshListener, PermissionContract.View {
    @Inject
    RxPermissions rxPermissions;
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.Adapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private boolean isVisible;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerUserComponent //如找不到该类,请编译一下项目
            .builder()
            .initialize(appComponent)
            .userModule(new UserModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Calls the private no-argument initView(), not the layout-returning override, so refresh
        // and the layout manager are set before the adapter is attached.
        initView();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showStatus(String message) {

    }

    @Override
    public void onRefresh() {
        // Every pull passes true to loadUsers.
        mPresenter.loadUsers(true);//使用下拉刷新功能,必须重写这个方法
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);//不开放下拉刷新需移除
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
    }

    @Override
    public void showLoading() {
        timber.log.Timber.tag(this.TAG).w("showLoading");
        // The refresh spinner follows the loading state: showLoading() turns it on and hideLoading() turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Both loading callbacks log a warning-level Timber line under this activity's tag before
        // changing the spinner.
        timber.log.Timber.tag(this.TAG).w("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // No null check is made here before handing the message to ArmsUtils.
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void disableLoadMore() {
        // disableLoadMore() and enableLoadMore() flip isVisible, so it reflects whichever of the two ran last.
        this.isVisible = true;
    }

    @Override
    public void enableLoadMore() {
        this.isVisible = false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Returns the injected instance, which is null once onDestroy has run.
        return rxPermissions;
    }

    @Override
    protected void onDestroy() {
        // Holders are released while mRecyclerView is still set, before super.onDestroy();
        // rxPermissions is cleared last.
        com.jess.arms.base.DefaultAdapter.releaseAllHolder(this.mRecyclerView);
        super.onDestroy();
        this.rxPermissions = null;
    }
}
