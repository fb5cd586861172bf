/*
 * Pages the group list into a single adapter. The presenter owns the groups list and the
 * GroupListAdapter built on it, and initAdapter hands that adapter to the view. requestGroups
 * fetches the next page by row offset, appends the results and refreshes the adapter. A pull
 * refresh resets the offset and the list before sending the request. Load more is switched on or
 * off from the size of each returned page.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.GroupListContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupBrief;
import com.ixdelin.huitongxin.mvp.ui.adapter.GroupListAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class GroupListPresenter extends BasePresenter<GroupListContract.Model, GroupListContract.View> {
    /**
     * The adapter keeps this same list instance for the presenter's lifetime; the list is only
     * cleared and appended to.
     */
    private  java.util.List<GroupBrief> groups = new ArrayList<>();
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private GroupListAdapter groupAdapter;
    /**
     * Reset to 0 only by a pull refresh; otherwise it follows groups.size() after each success.
     */
    private int page = 0;

    @Inject
    public GroupListPresenter(GroupListContract.Model model, GroupListContract.View view, RxErrorHandler errorHandler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        groupAdapter = new GroupListAdapter(application,groups);
    }

    /**
     * Must be called for the view to show the adapter; later pages only notify it.
     */
    public void initAdapter(){
        mRootView.setGroupAdapter(groupAdapter);
    }
    public void requestGroups(boolean isPullRefresh) {
        // Clearing happens before the request, so a pull refresh empties the list even if the
        // request then fails.
        if (isPullRefresh) {
            page = 0;
            groups.clear();
        }
        mModel.getGroupList(page)
                .compose(RxUtils.applySchedulers(mRootView, isPullRefresh))
                .subscribe(new ResponseSubscriber<BaseResponse<java.util.List<GroupBrief>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<java.util.List<GroupBrief>> var) {
                        // This status is set on every success, before the page-size check may
                        // replace it.
                        mRootView.showStatus("000000");
                        // A page with fewer than 10 items is taken as the last one. A null or
                        // empty first page also switches the view to the empty status.
                        if (var.getContent() == null || var.getContent().size() < 10) {//如果当前总页数=0，则显示空界面，否则显示无更多数据
                            if (isPullRefresh && (var.getContent()== null || var.getContent().size() == 0)){
                                mRootView.showStatus("100001");
                            }
                            else if (var.getContent() != null) {
                                // For example, a load-more page of 7 items is appended and load
                                // more is turned off, while a page of 10 keeps it on. An empty
                                // load-more page adds nothing, so page stays the same.
                                groups.addAll(var.getContent());
                            }
                            mRootView.disableLoadMore();
                        } else {
                            mRootView.enableLoadMore();

                            groups.addAll(var.getContent());
                        }
                        // page is the row offset of the next request: 25 groups loaded give 25.
                        page = groups.size();
                        // setGroups receives the same list the adapter was built with, and then
                        // the whole adapter is redrawn.
                        groupAdapter.setGroups(groups);
                        groupAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
