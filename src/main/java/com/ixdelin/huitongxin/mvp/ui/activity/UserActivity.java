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
import com.jess.arms.base.c_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * The adapter, layout manager and RxPermissions are injected fields, filled by the Dagger
 * component built in a(...).
 */
public class UserActivity extends c_2<UserPresenter> implements SwipeRefreshLayout.OnRefreshListener, PermissionContract.View2 {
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
    public void a(com.jess.arms.a.a.a_2 appComponent) {
        DaggerUserComponent //如找不到该类,请编译一下项目
            .builder()
            .initialize(appComponent)
            .userModule(new UserModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        initView();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void a(String message) {

    }

    @Override
    public void onRefresh() {
        h.a(true);//使用下拉刷新功能,必须重写这个方法
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);//不开放下拉刷新需移除
        com.jess.arms.b.a_2.b(mRecyclerView, layoutManager);
    }

    @Override
    public void b_() {
        c.a.c_2.a(this.g_2).d("showLoading");
        // The refresh spinner follows the loading state: b_() turns it on and b() turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void b() {
        c.a.c_2.a(this.g_2).d("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void b(String message) {
        com.jess.arms.b.a_2.a(message);
    }

    @Override
    public void a(Intent intent) {
        com.jess.arms.b.a_2.a(intent);
    }

    @Override
    public void e() {
        finish();
    }

    @Override
    public void c() {
        // c() and d() flip isVisible, so it reflects whichever of the two ran last.
        this.isVisible = true;
    }

    @Override
    public void d() {
        this.isVisible = false;
    }

    @Override
    public Activity getActivity() {
        // The activity serves as its own Activity for the permission contract.
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    protected void onDestroy() {
        // The RecyclerView is released before super.onDestroy, while the view still exists.
        // rxPermissions is dropped only after super.onDestroy has run.
        com.jess.arms.base.g.a(this.mRecyclerView);
        super.onDestroy();
        this.rxPermissions = null;
    }
}
