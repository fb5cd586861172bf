/*
 * Lists videos from VideoPresenter with pull to refresh, paging and a status page for no data, no
 * network and failure. The videoType argument selects loadVideos for 0 and loadVideosByType for
 * any other value, and getPage returns it. While loadingMore is set, the scroll listener sends no
 * page request. The flag is set by a page request, by markLoadingMore and by the empty page, and
 * cleared by onRefresh and clearLoadingMore. Status codes come from the presenter or arrive as
 * Summary events.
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
import com.ixdelin.huitongxin.di.component.DaggerVideoComponent;
import com.ixdelin.huitongxin.di.module.VideoModule;
import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.ixdelin.huitongxin.mvp.model.entity.event.Summary;
import com.ixdelin.huitongxin.mvp.presenter.VideoPresenter;
import com.ixdelin.huitongxin.mvp.ui.adapter.VideoAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Video list: type 0 all videos, type 1 the user's collected videos.
 */
public class VideoFragment extends BaseFragment<VideoPresenter> implements SwipeRefreshLayout.OnRefreshListener, VideoContract.View {
    /**
     * The same key is written by newInstance and read by initData.
     */
    private static final String VIDEO_TYPE_KEY = "video_type";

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

    private int videoType;
    private boolean loadingMore; // 加载更多进行中或已到底

    public static VideoFragment newInstance(int videoType) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_TYPE_KEY, videoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVideoComponent.builder().appComponent(appComponent).module(new VideoModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before onRefresh runs, so the first load calls the right presenter method.
        videoType = getArguments().getInt(VIDEO_TYPE_KEY);
        swipeRefreshLayout.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mPresenter.setupAdapter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 距离底部不足4项时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore
                        && layoutManager.findLastVisibleItemPosition() + 4 >= layoutManager.getItemCount()) {
                    // With 15 items and the last visible position at 11, 11 + 4 = 15 >= 15 and
                    // more are requested. The flag is set first so that repeated idle events send
                    // only one request.
                    loadingMore = true;
                    requestData(false);
                }
            }
        });
        onRefresh();
    }

    private void requestData(boolean refresh) {
        if (videoType == 0) {
            mPresenter.loadVideos(refresh);
        } else {
            mPresenter.loadVideosByType(refresh);
        }
    }

    @Override
    public void onRefresh() {
        // Cleared before the request so that paging, stopped by an empty page or the end of the
        // list, works again after the reload.
        loadingMore = false;
        showStatus("000000");
        requestData(true);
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
    public boolean isLoadMore() {
        return loadingMore;
    }

    @Override
    public int getPage() {
        return videoType;
    }

    @Override
    public void setAdapter(VideoAdapter videoAdapter) {
        recyclerView.setAdapter(videoAdapter);
    }

    @Override
    public void markLoadingMore() {
        loadingMore = true;
    }

    @Override
    public void clearLoadingMore() {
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

    private void showEmpty(int image, String text) {
        // Marking loading more as in progress keeps the scroll listener from paging behind the
        // empty page until the next refresh.
        markLoadingMore();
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
