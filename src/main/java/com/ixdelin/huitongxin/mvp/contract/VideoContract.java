/*
 * Paged video list. The model loads a page of videos or hot videos. The view reports its page and
 * load-more state, takes the adapter, and marks or clears an in-progress load-more.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.VideoAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface VideoContract {
    interface View extends IView {
        boolean isLoadMore();

        int getPage();

        void setAdapter(VideoAdapter videoAdapter);
        void markLoadingMore();
        void clearLoadingMore();
    }

    //Model层定义接口
    interface Model extends IModel {

        Observable<BaseResponse<List<VideoListResponse>>> loadVideoList(int page);

        Observable<BaseResponse<List<VideoListResponse>>> loadHotVideos(int page);
    }
}
