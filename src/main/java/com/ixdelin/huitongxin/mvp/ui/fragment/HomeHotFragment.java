/*
 * Shows one of four feed lists in a pull-to-refresh RecyclerView, and the feed type chosen at
 * creation decides which presenter request fills it. The type travels in the arguments bundle and
 * is read back in initData. From there it steers requestData, which the first load, the swipe
 * gesture and the near-bottom scroll listener all call with a tag from the presenter.
 * loadMoreDisabled is the shared gate for page requests: the scroll listener and every failure
 * status close it, and enableLoadMore opens it. Status codes, whether from the presenter or from
 * Summary events, swap the list for an empty panel, and a Marker event scrolls smoothly back to
 * the top.
 */
package com.ixdelin.huitongxin.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.di.component.DaggerHomeHotComponent;
import com.ixdelin.huitongxin.di.module.HomeHotModule;
import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.ixdelin.huitongxin.mvp.model.api.ApiConstants;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedEntry;
import com.ixdelin.huitongxin.mvp.model.entity.event.Marker;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.HomeHotPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.HomeHotAdapter;
import com.jess.arms.base.BaseFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeHotFragment extends BaseFragment<HomeHotPresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeHotContract.View {

    private static final String HOT_TYPE_KEY = "hot_type"; // 热点类型
    /**
     * The four feed kinds newInstance accepts; each one selects a different presenter call in
     * requestData.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;

    /**
     * Kept as a field because both the custom scroller and the scroll listener read it after
     * initData has assigned it.
     */
    private LinearLayoutManager layoutManager; // 线性布局管理器
    /**
     * Set before each scroll-triggered request, so further idle events send nothing until
     * enableLoadMore clears it.
     */
    private boolean loadMoreDisabled; // 禁用加载更多
    private int hotType; // 热点类型

    /**
     * Filled in by HomeHotFragment_ViewBinding, so these fields cannot be private; rlEmpty is the
     * panel that showStatus swaps with the list, and ivEmpty and tvEmpty are set for each state.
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

    /**
     * The type goes into the arguments bundle so it survives re-creation, and initData reads it back.
     * Values other than TYPE_FIRST..TYPE_FOURTH make requestData send nothing.
     */
    public static HomeHotFragment newInstance(int hot_type) {
        HomeHotFragment fragment = new HomeHotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(HOT_TYPE_KEY, hot_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger graph with a module wrapped around this view and injects mPresenter,
        // which initData relies on.
        DaggerHomeHotComponent
                .builder()
                .initialize(appComponent)
                .homeHotModule(new HomeHotModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_hot, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires creation through newInstance, since the type is read from the arguments bundle.
        hotType = getArguments().getInt(HOT_TYPE_KEY);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
        // 设置布局相关
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // LinearSmoothScroller turns distance into time linearly, so any distance
                        // over 1500 px is timed as 1500 px; a 6000 px jump gets the time budget of
                        // a 1500 px one.
                        if(dx > 1500){
                            dx = 1500;
                        }
                        return super.calculateTimeForScrolling(dx);
                    }
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the outer manager's direction vector so the scroller knows
                        // which way to move while the target view is not yet laid out.
                        return layoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // 取消item的更新动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mPresenter.setUpAdapter();
        // The first load passes getRefreshNewTag, while swipe refreshes in onRefresh pass
        // getRefreshTag.
        requestData(true, mPresenter.getRefreshNewTag());
        // 添加滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling settles, so a fling leads to at most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 20 items and item 16 last visible, 16 + 4 >= 20 sends a
                    // request, while at 15 it does not; an empty list gives -1 here, and -1 + 4 >=
                    // 0 also passes.
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // 距离底部不足4项时加载更多
                    if (!loadMoreDisabled && lastVisiblePosition + 4 >= layoutManager.getItemCount()) {
                        loadMoreDisabled = true;
                        requestData(false, mPresenter.getLoadMoreTag());
                    }
                }

            }
        });
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void showLoading() { // 显示载入框
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() { // 隐藏载入框
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void disableLoadMore() {
        // Blocks the scroll-triggered load; enableLoadMore() lifts the block.
        loadMoreDisabled = true;
    }

    @Override
    public void enableLoadMore() {
        // Reopens the gate so the next idle scroll near the bottom may request another page.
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
        // Unknown codes fall through and change nothing. "000000" only brings the list back and
        // hides the panel; it neither re-enables load-more nor stops the refresh spinner. Each
        // other code blocks load-more, stops the spinner and shows the panel with its own image
        // and text.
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
                tvEmpty.setText("暂无好友动态");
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
    public void setAdapter(HomeHotAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getHotType() {
        return hotType;
    }

    public void requestData(boolean pullToRefresh, String lastChainId) { // 请求数据
        // TYPE_SECOND and TYPE_FOURTH share requestPeerList and differ only in the first argument:
        // null, or the current account's openId, which needs an account in UserManager. TYPE_THIRD
        // uses loadMoreHotList even for a pull-to-refresh.
        switch (hotType){
            case TYPE_FIRST:
                mPresenter.requestHotList(pullToRefresh, lastChainId);
                break;
            case TYPE_SECOND:
                mPresenter.requestPeerList(null, pullToRefresh, lastChainId);
                break;
            case TYPE_THIRD:
                mPresenter.loadMoreHotList(pullToRefresh, lastChainId);
                break;
            case TYPE_FOURTH:
                mPresenter.requestPeerList(UserManager.getAccount().getOpenId(), pullToRefresh, lastChainId);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A swipe always asks for a refresh with the refresh tag, whatever the scroll position.
        requestData(true, mPresenter.getRefreshTag());
    }

    public void updateFeedEntry(FeedEntry event) {
        // Public entry point for a changed FeedEntry; the update is handled by the presenter, not
        // by this view.
        mPresenter.handleUpdateEvent(event);
    }

    /** Every feed shows a failed request's state; the empty answer (暂无好友动态) is the friends feed's alone. */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onErrorEvent(Summary event) {
        // A summary equal to ApiConstants.CODE_USER_FIRST is shown only when hotType is
        // TYPE_THIRD; any other summary is shown whatever the type.
        if (hotType == TYPE_THIRD || !ApiConstants.CODE_USER_FIRST.equals(event.getSummary())) showStatus(event.getSummary());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onRecyclerviewEvent(Marker event) { // 滚动回顶部
        // Runs on the main thread and goes through the capped smooth scroller, so the trip to the
        // top stays short even from deep in the list.
        recyclerView.smoothScrollToPosition(0);
    }
}
