/*
 * Shows a list of push notifications with pull-to-refresh, scroll-triggered loading of more items,
 * an empty or error panel, and a toolbar "mark all read" action. Calling loadPushList with true
 * starts a refresh and calling it with false loads more. The presenter drives the screen through
 * showStatus, showLoading, hideLoading, enableLoadMore and disableLoadMore. The loadingMore flag
 * is shared by the scroll listener and those callbacks, so while it is set no further scroll load
 * starts. onResume refreshes every time the screen comes to the front, and a sticky Reference
 * event passes an item id to the presenter.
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
import butterknife.OnClick;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.PushListComponent;
import com.ixdelin.huitongxin.di.module.PushListModule;
import com.ixdelin.huitongxin.mvp.contract.PushContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Reference;
import com.ixdelin.huitongxin.mvp.presenter.PushListPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.PushListAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PushListActivity extends com.jess.arms.base.BaseActivity<PushListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PushContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;

    /**
     * When this extra is absent it reads as false, which greys out the toolbar action.
     */
    public static final String EXTRA_IS_UNREAD = "IS_UNREAD";

    /**
     * While this is true, no scroll-triggered load is started. The scroll listener and
     * disableLoadMore set it.
     */
    private boolean loadingMore;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        PushListComponent.builder()
                .initialize(appComponent)
                .initModule(new PushListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_push_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTv.setText("全部已读");
        toolbarTv.setVisibility(View.VISIBLE);
        // Without the extra the action is grey and not clickable; with it set to true the action
        // is dark and clickable.
        if (!getIntent().getBooleanExtra(EXTRA_IS_UNREAD, false)) {  //进入页面检查是否有未读
            toolbarTv.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.text_grey));
            toolbarTv.setClickable(false);
        } else {
            toolbarTv.setTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.text_dark));
            toolbarTv.setClickable(true);

        }

        swipeRefreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is attached later through setAdapter; the layout manager is already in
        // place.
        mPresenter.initAdapter();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling stops avoids a check on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // For 20 items, a last visible position of 16 gives 16 + 4 = 20 >= 20, which
                    // starts a load; position 15 does not.
                    if (!loadingMore && (lastVisibleItem + 4) >= layoutManager.getItemCount()) {
                        // Set before the request so later idle events cannot start a second load.
                        // Only enableLoadMore clears it.
                        loadingMore = true;
                        mPresenter.loadPushList(false);
                    }
                }
            }

        });
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void disableLoadMore() {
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
    public void showStatus(String errorEvent) {
        // The three error codes hide the spinner, swap the list for the panel, and choose the
        // image and text. Any unmatched code does nothing.
        switch (errorEvent) {
            case "100001":

                // Blocks scroll loading while the empty panel is up, until enableLoadMore runs.
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_data));
                tvEmpty.setText("暂无广播通知");
                break;
            case "999999":

                // This branch blocks scroll loading in the same way as the first one.
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));
                tvEmpty.setText("加载失败");

                break;
            case "404404":

                // This branch blocks scroll loading in the same way as the first one.
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_net));
                tvEmpty.setText("无网络,请检查网络");
                break;

            // The list is restored, but loadingMore and the spinner are left as they were.
            case "000000":
                recyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first launch after initData and again on every return, so the list is
        // reloaded each time.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The list is shown before the request, so an earlier empty or error panel does not stay
        // over fresh data.
        showStatus("000000");
        // Passing true marks a refresh, in contrast to the false that the scroll listener passes.
        mPresenter.loadPushList(true);
    }

    @Override
    public void setAdapter(PushListAdapter pushListAdapter) {
        // This replaces any adapter already set on the list.
        recyclerView.setAdapter(pushListAdapter);
    }

    @Override
    public int getPage() {
        return 0;
    }

    //判断是否需要加载更多
    @Override
    public boolean isLoadMore() {
        // Measuring with UNSPECIFIED gives the full content height of the list. It returns true
        // when that height plus 200 px exceeds com.jess.arms.utils.ArmsUtils.getScreenHeidth(this). For example, 1920 <
        // 1800 + 200 is true.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        recyclerView.measure(w, h);
        return com.jess.arms.utils.ArmsUtils.getScreenHeidth(this) < recyclerView.getMeasuredHeight() + 200;
    }

    /**
     * This is clickable only when initData found the unread extra set to true.
     */
    @OnClick({R.id.toolbar_tv})
    public void onViewClicked() {
        mPresenter.markAllRead();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onPushListUpdateEvent(Reference pushEvent) {
        mPresenter.updateItem(pushEvent.getId());
        // Removing the sticky event stops it from being delivered again the next time a subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(Reference.class);
    }
}
