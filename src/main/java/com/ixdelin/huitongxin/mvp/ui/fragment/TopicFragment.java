/*
 * Lists topics from TopicPresenter with pull to refresh, paging and an empty view. The topicType
 * argument splits every request: a type 0 refresh calls refreshTopTopic and pages come from
 * loadTopics, while other types use reloadTopics for both. The loadMoreDisabled flag is set by
 * each page request and by disableLoadMore, and it is cleared only by enableLoadMore, so the
 * presenter decides when paging may resume.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.DaggerTopicComponent;
import com.ixdelin.huitongxin.di.module.TopicModule;
import com.ixdelin.huitongxin.mvp.contract.TopicContract;
import com.ixdelin.huitongxin.mvp.presenter.TopicPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * The 吐槽 board. Type 0 lists all topics under the notice header; any other type lists the
 * user's peers' topics. Pull to refresh; the next page loads once scrolling stops within 4 rows
 * of the end.
 */
public class TopicFragment extends BaseFragment<TopicPresenter> implements TopicContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same key is written by newInstance and read by initData.
     */
    private static final String TOPIC_TYPE_KEY = "topic_type";

    private int topicType;
    /**
     * Unlike the other lists, onRefresh does not clear this flag, so a refresh alone never
     * re-enables paging.
     */
    private boolean loadMoreDisabled;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View rlEmpty;

    public static TopicFragment newInstance(int type) {
        TopicFragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TOPIC_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTopicComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new TopicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        rlEmpty = view.findViewById(R.id.rl_empty);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before onRefresh runs, so the first load already takes the right branch.
        topicType = getArguments().getInt(TOPIC_TYPE_KEY);
        swipeRefreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mPresenter.setupAdapter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadMoreDisabled
                        && layoutManager.findLastVisibleItemPosition() + 4 >= layoutManager.getItemCount()) {
                    // With 10 rows and the last visible position at 6, 6 + 4 = 10 >= 10 and the
                    // next page is requested. The flag is set first so that repeated idle events
                    // send only one request.
                    loadMoreDisabled = true;
                    requestData(false);
                }
            }
        });
        onRefresh();
    }

    /**
     * Back on the board, the notice header is brought up to date once the list holds something.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs only for type 0 and only when the presenter already holds items.
        if (topicType == 0 && mPresenter.getItems().size() != 0) {
            mPresenter.loadTopTopic();
        }
    }

    @Override
    public void onRefresh() {
        if (topicType == 0) {
            // On a type 0 refresh this fragment makes no list request itself; it calls only
            // refreshTopTopic.
            mPresenter.refreshTopTopic();
        } else {
            requestData(true);
        }
    }

    private void requestData(boolean pullToRefresh) {
        if (topicType == 0) {
            mPresenter.loadTopics(pullToRefresh);
        } else {
            mPresenter.reloadTopics(pullToRefresh);
        }
    }

    @Override
    public void setAdapter(TopicAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The "已经到底啦" footer shows only under a list taller than the screen.
     */
    @Override
    public boolean isLoadMore() {
        // Measuring with no height limit makes getMeasuredHeight the full content height rather
        // than the on-screen size. For example, 12 rows of 200px measure 2400px, which is more
        // than a 1920px screen, so the result is true.
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        recyclerView.measure(unbounded, unbounded);
        return com.jess.arms.utils.ArmsUtils.getScreenHeidth(getContext()) < recyclerView.getMeasuredHeight();
    }

    @Override
    public void resetPage() {
        // Only stops the refresh spinner; no paging state is touched.
        swipeRefreshLayout.setRefreshing(false);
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
        loadMoreDisabled = true;
    }

    @Override
    public void enableLoadMore() {
        loadMoreDisabled = false;
    }

    /**
     * "100001" (nothing to show) shows the empty page; "000000" the list.
     */
    @Override
    public void showStatus(String status) {
        // Any other code, errors included, hides the empty view. The list's own visibility is
        // never changed here.
        rlEmpty.setVisibility("100001".equals(status) ? View.VISIBLE : View.GONE);
    }
}
