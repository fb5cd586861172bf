/*
 * Shows a pull-to-refresh list of courses whose adapter and pages come from KnowCoursePresenter,
 * with a status page for no data, no network and failure. initData sets up the layout manager,
 * lets the presenter create the adapter through setupList and setAdapter, and adds the scroll
 * listener that asks for the next page. It then starts the first load through onRefresh. The
 * loadingMore flag is shared with the presenter through isLoadMore, onLoadMoreStart and
 * onLoadMoreEnd. Status codes come from the presenter or arrive as Summary events.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.di.component.KnowCourseComponent;
import com.ixdelin.huitongxin.di.module.KnowCourseModule;
import com.ixdelin.huitongxin.mvp.contract.CourseContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.KnowCoursePresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The user's collected courses (KnowledgeActivity's first tab).
 */
public class KnowCourseFragment extends BaseFragment<KnowCoursePresenter> implements SwipeRefreshLayout.OnRefreshListener, CourseContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Cleared by onRefresh and onLoadMoreEnd. It is set by a page request, by onLoadMoreStart and
     * by showEmpty, which keeps the list from paging behind an empty page.
     */
    private boolean loadingMore; // 加载更多进行中或已到底

    public static KnowCourseFragment newInstance() {
        return new KnowCourseFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData and onRefresh use.
        KnowCourseComponent.newBuilder().initialize(appComponent).knowCourseModule(new KnowCourseModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_know_course, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mPresenter.setupList();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 距离底部不足4项时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore
                        && layoutManager.findLastVisibleItemPosition() + 4 >= layoutManager.getItemCount()) {
                    // The flag is set before the request so that further idle events while the
                    // request is pending do not send it again. With 20 items and the last visible
                    // position at 16, 16 + 4 = 20 >= 20 and the next page is requested; at
                    // position 15 it is not.
                    loadingMore = true;
                    mPresenter.loadCourses(false);
                }
            }
        });
        // The first load takes the same path as a pull to refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clears any stop left by an empty page or the end of the list, and shows the list again
        // before loadCourses(true) starts over.
        loadingMore = false;
        showStatus("000000");
        mPresenter.loadCourses(true);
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
    public void setAdapter(CourseAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isLoadMore() {
        return loadingMore;
    }

    @Override
    public void onLoadMoreStart() {
        loadingMore = true;
    }

    @Override
    public void onLoadMoreEnd() {
        loadingMore = false;
    }

    @Override
    public void showStatus(String state) {
        // Codes not listed here leave the views as they are.
        switch (state) {
            case "000000":
                recyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
            case "100001":
                showEmpty(R.mipmap.ic_no_data, "暂无数据");
                break;
            case "404404":
                showEmpty(R.mipmap.ic_no_net, "无网络,请检查网络");
                break;
            case "999999":
                showEmpty(R.mipmap.ic_error, "加载失败");
                break;
            default:
                break;
        }
    }

    /**
     * Marks loading more as in progress so the scroll listener stays quiet until the next refresh.
     * It also stops the spinner and replaces the list with the empty view.
     */
    private void showEmpty(int image, String text) {
        onLoadMoreStart();
        hideLoading();
        rlEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ivEmpty.setImageResource(image);
        tvEmpty.setText(text);
    }

    /**
     * The event is delivered on the main thread, so its code can change the views directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onErrorEvent(Summary event) {
        showStatus(event.getSummary());
    }
}
