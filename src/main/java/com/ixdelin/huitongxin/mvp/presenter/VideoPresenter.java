/*
 * Loads a paged video list into one list that a VideoAdapter displays, from either of two model
 * endpoints, and tells the view whether more pages may follow. Both load methods share videoList
 * and nextIndex. A refresh empties the list and restarts at offset 0; each successful page appends
 * its items, adds a trailing LabelItem when the page is short, and sets nextIndex to the list
 * size. setupAdapter hands the adapter to the view.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.ixdelin.huitongxin.mvp.model.entity.LabelItem;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.VideoAdapter;
import com.ixdelin.huitongxin.mvp.ui.fragment.VideoFragment;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class VideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Holds both VideoListResponse items and LabelItem rows. It is given to the adapter at
     * construction and again through updateItems.
     */
    private List videoList  = new ArrayList();
    private VideoAdapter adapter;
    /**
     * Offset for the next request. After each shown page it equals the number of rows in
     * videoList, including any label row.
     */
    private int nextIndex;

    @Inject
    public VideoPresenter(VideoContract.Model model, VideoContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // rootView must be a VideoFragment for this cast to succeed.
        this.adapter = new VideoAdapter((VideoFragment)rootView,videoList);
    }

    public  void setupAdapter(){
        mRootView.setAdapter(adapter);
    }

    /**
     * 加载视频数据
     */
    public void loadVideos(final boolean refresh){
        // The list is cleared before the request is sent, so old rows are dropped even if the
        // request does not succeed.
        if(refresh){
            nextIndex = 0;
            videoList.clear();
        }
        mModel.loadVideoList(nextIndex).compose(RxUtils.applySchedulers(mRootView,refresh)).subscribe(new ResponseSubscriber<BaseResponse<List<VideoListResponse>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<VideoListResponse>> response) {
                // Every success first sets this status code. It is replaced by the second code
                // only when a refresh comes back empty, and in that case the list stays empty and
                // the adapter is not updated.
                mRootView.showStatus("000000");
                if(refresh && (response.getContent() == null || response.getContent().size()==0)){
                    mRootView.showStatus("100001");
                } else {
                    // Fewer than 10 items, or none on a later page, ends paging: the items are
                    // kept and a label row closes the list, with text only when the view reports
                    // load-more. For example, a full first page of 10 gives nextIndex 10; a next
                    // page of 4 adds 4 items and a label, giving 15.
                    if(response.getContent() == null || response.getContent().size()<10){
                        if(response.getContent()!=null){
                            videoList.addAll(response.getContent());
                        }
                        if(mRootView.isLoadMore()){
                            videoList.add(new LabelItem("已经到底啦"));
                        }else {
                            videoList.add(new LabelItem(""));
                        }
                        mRootView.markLoadingMore();
                    }else {
                        // A full page leaves load-more open and adds no label.
                        mRootView.clearLoadingMore();
                        videoList.addAll(response.getContent());
                    }
                    nextIndex = videoList.size();
                    adapter.updateItems(videoList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 与 loadVideos 相同的处理，数据来自另一个接口
     */
    public void loadVideosByType(final boolean refresh){
        // Shares nextIndex and videoList with loadVideos, so calling the two without a refresh
        // continues one offset across both endpoints.
        if(refresh){
            nextIndex = 0;
            videoList.clear();
        }
        mModel.loadHotVideos(nextIndex).compose(RxUtils.applySchedulers(mRootView,refresh)).subscribe(new ResponseSubscriber<BaseResponse<List<VideoListResponse>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<VideoListResponse>> response) {
                mRootView.showStatus("000000");
                if(refresh && (response.getContent() == null || response.getContent().size()==0)){
                    mRootView.showStatus("100001");
                } else {
                    if(response.getContent() == null || response.getContent().size()<10){
                        if(response.getContent()!=null){
                            videoList.addAll(response.getContent());
                        }
                        if(mRootView.isLoadMore()){
                            videoList.add(new LabelItem("已经到底啦"));
                        }else {
                            videoList.add(new LabelItem(""));
                        }
                        mRootView.markLoadingMore();
                    }else {
                        mRootView.clearLoadingMore();
                        videoList.addAll(response.getContent());
                    }
                    nextIndex = videoList.size();
                    adapter.updateItems(videoList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the destroyed presenter keeps none of these helpers.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
