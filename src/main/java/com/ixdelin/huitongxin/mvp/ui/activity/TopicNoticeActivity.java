/*
 * Paged notice list. initData wires the swipe layout and a scroll listener, then asks the
 * presenter for the first page. The presenter drives the view through setAdapter, the loading
 * pair, enableLoadMore/disableLoadMore and showStatus. loadMoreDisabled is shared between the
 * scroll listener and the presenter: the listener sets it before requesting another page, and only
 * enableLoadMore clears it. This keeps scrolling from asking again until the presenter allows it.
 */
package com.ixdelin.huitongxin.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerTopicNoticeComponent;
import com.ixdelin.huitongxin.di.module.TopicNoticeModule;
import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;
import com.ixdelin.huitongxin.mvp.presenter.TopicNoticePresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicNoticeAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Notices on the user's topics (comments, replies, likes, forwards). Pull to refresh; the next
 * page loads once scrolling stops within 4 rows of the end.
 */
public class TopicNoticeActivity extends BaseActivity<TopicNoticePresenter> implements TopicNoticeContract.View, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View rlEmpty;
    /**
     * Starts false. While true, scroll-triggered paging is blocked. It is set by the scroll
     * listener and by disableLoadMore, and cleared only by enableLoadMore.
     */
    private boolean loadMoreDisabled;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTopicNoticeComponent.builder()
                .appComponent(appComponent)
                .topicNoticeModule(new TopicNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_topic_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.toolbar_title)).setText("消息");
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        rlEmpty = findViewById(R.id.rl_empty);
        swipeRefreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling stops. With 20 items, last visible position 16 gives
                // 16 + 4 = 20 ≥ 20, so the next page is requested, while position 15 gives 19 and
                // is not. With no items, findLastVisibleItemPosition returns -1, and -1 + 4 ≥ 0
                // still requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadMoreDisabled
                        && layoutManager.findLastVisibleItemPosition() + 4 >= layoutManager.getItemCount()) {
                    // Set before the request so later idle events during the load cannot start a
                    // duplicate page load.
                    loadMoreDisabled = true;
                    mPresenter.loadNotices(false);
                }
            }
        });
        // Uses the same argument as onRefresh, while the scroll path passes false.
        mPresenter.loadNotices(true);
    }

    @Override
    public void onRefresh() {
        // Refresh is not gated by loadMoreDisabled, so it can run while a scroll-triggered load is
        // still pending.
        mPresenter.loadNotices(true);
    }

    @Override
    public void setAdapter(TopicNoticeAdapter adapter) {
        recyclerView.setAdapter(adapter);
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
        // Called by the presenter. Blocks the scroll listener until enableLoadMore runs.
        loadMoreDisabled = true;
    }

    @Override
    public void enableLoadMore() {
        loadMoreDisabled = false;
    }

    /**
     * "100001" (no notices) shows the empty page; "000000" the list.
     */
    @Override
    public void showStatus(String status) {
        // Any status other than "100001", null included, hides the placeholder.
        rlEmpty.setVisibility("100001".equals(status) ? View.VISIBLE : View.GONE);
    }
}
