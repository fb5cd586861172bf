/*
 * Feeds one activity list from three model requests (list, detail, record) that share the same
 * item list, offset and adapter. Each loader can reset the list, asks the model from the current
 * offset, and on success either shows the empty status or appends the page. On a short page it
 * also appends a LabelItem footer and turns load-more off. Because the footer is stored in the
 * same list, it counts toward the offset and sits among the response items. setUpAdapter must run
 * for the view to receive the adapter, which is built in the constructor.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.ActiveContract;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActiveListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.ActiveAdapter;
import com.ixdelin.huitongxin.mvp.ui.fragment.HotActiveFragment;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 首页活动 presenter
 */
@ActivityScope
public class HotActivePresenter extends BasePresenter<ActiveContract.Model, ActiveContract.View> {
    /**
     * Given to each ResponseSubscriber so failed requests are routed through it; cleared in
     * onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * A raw list, so it can hold both ActiveListResponse entries and LabelItem footers.
     */
    private List activeItems = new ArrayList();
    /**
     * Offset sent to the model. After each success it is activeItems.size(): a full page of 10
     * gives 10 (after a short page, which ends with the footer, loading more is locked).
     */
    private int position;//分页索引下标
    /**
     * Built once on activeItems and reused by all three loaders.
     */
    private ActiveAdapter adapter; // 适配器


    @Inject
    public HotActivePresenter(ActiveContract.Model model, ActiveContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // The view passed in must be a HotActiveFragment, because it is cast to that type when the
        // adapter is built.
        adapter = new ActiveAdapter((HotActiveFragment) mRootView, activeItems);
    }

    /**
     * 设置适配器
     */
    public void setUpAdapter() {
        mRootView.setAdapter(adapter);
    }

    /**
     * 获取活动列表数据
     * 首页加载更多
     *
     * @param isLoadMore
     */
    public void requestActiveList(boolean isLoadMore) {
        // A true flag clears the list and offset, and the same flag also drives the loading
        // indicator and the empty-status check below; false appends from the current offset.
        if (isLoadMore) {//请求
            activeItems.clear();
            position = 0;
        }
        mModel.loadActiveList(position)
                .compose(RxUtils.bindWithLoading(mRootView, isLoadMore))
                .subscribe(new ResponseSubscriber<BaseResponse<List<ActiveListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ActiveListResponse>> listOpenWebResult) {
                        mRootView.showStatus("000000");
                        // The empty status is only shown when the list was just reset and the page
                        // is null or empty; the list and adapter are left as they are in that
                        // case.
                        if (isLoadMore && (listOpenWebResult.getContent() == null || listOpenWebResult.getContent().size() == 0)) {//加载所有且没新数据
                            mRootView.showStatus("100001");//空布局
                        } else {
                            // With false and an empty page, this branch still runs and appends a
                            // footer.
                            if (listOpenWebResult.getContent() == null || listOpenWebResult.getContent().size() < 10) {//没有更多
                                if (listOpenWebResult.getContent() != null) {
                                    activeItems.addAll(listOpenWebResult.getContent());
                                }
                                // The footer text depends on the view's own isLoadMore state, not
                                // on the method's parameter: "已经到底啦" or an empty label.
                                if (mRootView.isLoadMore()) {
                                    activeItems.add(new LabelItem("已经到底啦"));//小于10,添加到底了
                                } else {
                                    activeItems.add(new LabelItem(""));
                                }
                                mRootView.disableLoadMore();//加载结束
                            } else {//当前页大于等于10个item
                                mRootView.enableLoadMore();//还有更多
                                activeItems.addAll(listOpenWebResult.getContent());
                            }
                            // Example: 3 new items after an empty list, plus the footer, leave the
                            // offset at 4.
                            position = activeItems.size();//索引
                            // The adapter receives the same list instance it was built with, and
                            // is then fully redrawn.
                            adapter.replaceItems(activeItems);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 下一个页面
     *
     * @param isLoadMore
     */
    public void requestNextPage(boolean isLoadMore) {
        if (isLoadMore) {//请求
            activeItems.clear();
            position = 0;
        }
        // Same flow as requestActiveList, but the page comes from the model's detail request.
        mModel.loadActiveDetail(position)
                .compose(RxUtils.bindWithLoading(mRootView, isLoadMore))
                .subscribe(new ResponseSubscriber<BaseResponse<List<ActiveListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ActiveListResponse>> listOpenWebResult) {
                        mRootView.showStatus("000000");
                        if (isLoadMore && (listOpenWebResult.getContent() == null || listOpenWebResult.getContent().size() == 0)) {//加载所有且没新数据
                            mRootView.showStatus("100001");//空布局
                        } else {
                            if (listOpenWebResult.getContent() == null || listOpenWebResult.getContent().size() < 10) {//没有更多
                                if (listOpenWebResult.getContent() != null) {
                                    activeItems.addAll(listOpenWebResult.getContent());
                                }
                                if (mRootView.isLoadMore()) {
                                    activeItems.add(new LabelItem("已经到底啦"));//小于10,添加到底了
                                } else {
                                    activeItems.add(new LabelItem(""));
                                }
                                mRootView.disableLoadMore();//加载结束
                            } else {//当前页大于等于10个item
                                mRootView.enableLoadMore();//还有更多
                                activeItems.addAll(listOpenWebResult.getContent());
                            }
                            position = activeItems.size();//索引
                            adapter.replaceItems(activeItems);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 其他
     *
     * @param isLoadMore
     */
    public void requestOtherList(boolean isLoadMore) {
        if (isLoadMore) {//请求
            activeItems.clear();
            position = 0;
        }
        // Same flow again, but the page comes from the model's record request.
        mModel.loadActiveRecord(position)
                .compose(RxUtils.bindWithLoading(mRootView, isLoadMore))
                .subscribe(new ResponseSubscriber<BaseResponse<List<ActiveListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ActiveListResponse>> listOpenWebResult) {
                        mRootView.showStatus("000000");
                        if (isLoadMore && (listOpenWebResult.getContent() == null || listOpenWebResult.getContent().size() == 0)) {//加载所有且没新数据
                            mRootView.showStatus("100001");//空布局
                        } else {
                            if (listOpenWebResult.getContent() == null || listOpenWebResult.getContent().size() < 10) {//没有更多
                                if (listOpenWebResult.getContent() != null) {
                                    activeItems.addAll(listOpenWebResult.getContent());
                                }
                                if (mRootView.isLoadMore()) {
                                    activeItems.add(new LabelItem("已经到底啦"));//小于10,添加到底了
                                } else {
                                    activeItems.add(new LabelItem(""));
                                }
                                mRootView.disableLoadMore();//加载结束
                            } else {//当前页大于等于10个item
                                mRootView.enableLoadMore();//还有更多
                                activeItems.addAll(listOpenWebResult.getContent());
                            }
                            position = activeItems.size();//索引
                            adapter.replaceItems(activeItems);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base presenter is torn down first, and then the injected references are dropped.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
