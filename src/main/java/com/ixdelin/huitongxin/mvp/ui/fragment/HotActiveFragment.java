/*
 * Shows one of three activity lists in a pull-to-refresh RecyclerView; the type is chosen through
 * newInstance and read from the arguments in initData. Every onResume calls onRefresh, which
 * clears any empty panel and asks the presenter for the first page. Idle scrolls near the bottom
 * ask for the next page through the same requestData. loadMoreDisabled gates those page requests:
 * the scroll listener and each failure status close it, and enableLoadMore opens it. Status codes,
 * including those carried by Summary events, swap the list for an empty panel with an image and
 * text.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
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
import com.ixdelin.huitongxin.di.component.HotActiveComponent;
import com.ixdelin.huitongxin.di.module.HotActiveModule;
import com.ixdelin.huitongxin.mvp.contract.ActiveContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.HotActivePresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.ActiveAdapter;
import com.jess.arms.base.BaseFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 活跃
 *
 */
public class HotActiveFragment extends BaseFragment<HotActivePresenter> implements SwipeRefreshLayout.OnRefreshListener, ActiveContract.View {

    private static final String ACTIVE_TYPE_KEY = "active_type"; // 活跃类型
    /**
     * The three list kinds newInstance accepts; any other value makes requestData send nothing.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    private boolean loadMoreDisabled; // 禁用加载更多
    private int activeType; // 活跃类型

    /**
     * Bound by HotActiveFragment_ViewBinding, so these fields cannot be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; // 视图列表
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout; // 刷新布局
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    public static HotActiveFragment newInstance(int active_type) {
        HotActiveFragment fragment = new HotActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ACTIVE_TYPE_KEY, active_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        HotActiveComponent
                .builder()
                .initialize(appComponent)
                .hotActiveModule(new HotActiveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_active, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires creation through newInstance, since the type comes from the arguments bundle.
        activeType = getArguments().getInt(ACTIVE_TYPE_KEY);
        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置布局相关
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // initData sends no request itself; the first load comes from onResume.
        mPresenter.setUpAdapter();
        // 添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 10 items and item 6 last visible, 6 + 4 >= 10 loads the next
                    // page, while 5 does not.
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // 距离底部不足4项时加载更多
                    if (!loadMoreDisabled && lastVisiblePosition + 4 >= layoutManager.getItemCount()) {
                        // Closed before the request, so later idle events cannot send a second
                        // page request until enableLoadMore runs.
                        loadMoreDisabled = true;
                        requestData(false);
                    }
                }
            }
        });
    }

    @Override
    public void setData(Object o) {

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

    }

    @Override
    public void showStatus(String state) {
        // The 100 px bottom padding is set on every call, before the state is checked, even for
        // "000000" and unknown codes.
        rlEmpty.setPadding(0, 0, 0, 100);
        // Unknown codes change only the padding. "000000" brings the list back without re-enabling
        // load-more or stopping the spinner; each failure code blocks load-more, stops the spinner
        // and shows its own image and text.
        switch (state){
            case "000000":
                recyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                break;
            case "100001":
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_data));
                tvEmpty.setText("暂无数据");
                break;
            case "404404":
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_net));
                tvEmpty.setText("无网络,请检查网络");
                break;
            case "999999":
                disableLoadMore();
                hideLoading();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));
                tvEmpty.setText("加载失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the screen refreshes the list, not only its
        // first display.
        onRefresh();
    }

    @Override
    public void setAdapter(ActiveAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getActiveType() {
        return activeType;
    }

    @Override
    public boolean isLoadMore() {
        // Measures the list with no size limit and reports whether its height is greater than the
        // screen height, that is, whether the content is taller than the screen.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        recyclerView.measure(w, h);
        return com.jess.arms.utils.ArmsUtils.getScreenHeidth(getContext()) < recyclerView.getMeasuredHeight();
    }

    @Override
    public void onRefresh() {
        // Visibility is reset before the request so an earlier empty panel does not hide a
        // successful reload; showStatus can hide the list again if this request fails.
        recyclerView.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        requestData(true);
    }

    public void requestData(boolean pullToRefresh) { // 请求数据
        // Each type maps to one presenter call; TYPE_SECOND uses requestNextPage even for a
        // pull-to-refresh.
        if(activeType == TYPE_FIRST){
            mPresenter.requestActiveList(pullToRefresh);
        }else if(activeType == TYPE_SECOND){
            mPresenter.requestNextPage(pullToRefresh);
        }else if(activeType == TYPE_THIRD){
            mPresenter.requestOtherList(pullToRefresh);
        }

    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onErrorEvent(Summary event) {
        showStatus(event.getSummary());
    }
}
