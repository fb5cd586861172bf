/*
 * Shows the user's groups in a RecyclerView with pull-to-refresh and load-more on scroll. The
 * presenter builds the adapter in initAdapter and hands it back through setGroupAdapter. Loads go
 * through requestGroups: onRefresh passes true and the scroll listener passes false. Outcome codes
 * come back through showStatus. The loadingMore flag links the scroll listener with the
 * presenter's enableLoadMore and disableLoadMore calls. onResume refreshes every time, and Summary
 * events delivered on the main thread feed their text into showStatus.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerGroupListComponent;
import com.ixdelin.huitongxin.di.module.GroupListModule;
import com.ixdelin.huitongxin.mvp.contract.GroupListContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.GroupListPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.GroupListAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 群组列表页面
 */

public class GroupListActivity extends com.jess.arms.base.BaseActivity<GroupListPresenter> implements SwipeRefreshLayout.OnRefreshListener,GroupListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;

    /**
     * Set before asking for the next page, so scroll events that follow send no duplicate
     * requests. It is cleared only through enableLoadMore.
     */
    private boolean loadingMore;

    // 注入依赖
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerGroupListComponent
                .builder()
                .initialize(appComponent)
                .groupListModule(new GroupListModule(this))
                .build()
                .inject(this);
    }

    // 页面布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_list;
    }

    // 初始化页面
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);

        //群组列表以垂直线性列表方式展示
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // initAdapter runs after the layout manager is set, and the adapter comes back through
        // setGroupAdapter.
        mPresenter.initAdapter();
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        //滑动监听（用于处理滑动到底部自动加载更多数据功能）
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //滑动停止且未锁定加载时，最后显示的Item position加4不小于数据总数，向服务器请求更多数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 20 items, a last visible position of 16 gives 16+4=20 >= 20, so the
                    // next page is requested. Position 15 gives 19 and nothing happens. Checking
                    // only on idle keeps the check from firing during the scroll itself.
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (!loadingMore&&lastVisibleItemPosition + 4 >= layoutManager.getItemCount()) {
                        // The flag is set before the request, so later idle events do nothing
                        // until the presenter calls enableLoadMore.
                        loadingMore = true;
                        mPresenter.requestGroups(false);
                    }
                }
            }
        });
    }

    @Override
    public void showStatus(String code) {
        // The padding is applied on every call. An unmatched code changes nothing else.
        rlEmpty.setPadding(0,0,0,150);
        switch (code){
            // This code shows the list and hides the empty panel; it leaves loadingMore untouched.
            case "000000":
                rv.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
            // The remaining three codes share one pattern: block load-more, stop the spinner,
            // replace the list with the empty panel, and set that code's icon and text.
            case "999999":
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));
                tvEmpty.setText("加载失败");
                break;
            case "404404":
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_net));
                tvEmpty.setText("无网络,请检查网络");
                break;
            case "100001":
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_data));
                tvEmpty.setText("暂未加入任何群组");
                break;
        }
    }

    // 显示刷新状态
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    // 隐藏刷新状态
    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void disableLoadMore() {
        // Sets the same flag the scroll listener checks, so no further page is requested until
        // enableLoadMore clears it.
        loadingMore = true;
    }

    @Override
    public void enableLoadMore() {
        loadingMore = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setGroupAdapter(GroupListAdapter mGroupListAdapter) {
        rv.setAdapter(mGroupListAdapter);
    }

    @Override
    public void onRefresh() {
        // The true argument distinguishes a pull-to-refresh request from the scroll listener's
        // false.
        mPresenter.requestGroups(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list each time the screen comes back into view.
        onRefresh();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onErrorEvent(Summary event) {
        // The summary text is treated as a status code, so only the four codes handled in
        // showStatus change the display beyond the padding.
        showStatus(event.getSummary());
    }

}
