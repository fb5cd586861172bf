package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.ui.adapter.HomeHotAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Hot list contract covering the three paged feeds, liking and forwarding items.
 */
public interface HomeHotContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<FeedItem>>> getHotList(int offset);

        Observable<BaseResponse<List<FeedItem>>> searchHot(String openId, int offset);

        /**
         * Returns a LikeStatus, whereas likeHotItem (the forward) returns a plain String.
         */
        Observable<BaseResponse<LikeStatus>> shareHotItem(Long itemId, String type, String action);

        Observable<BaseResponse<String>> likeHotItem(Long itemId, String type);

        Observable<BaseResponse<List<FeedItem>>> getHotCategory(int offset);
    }

    interface View extends IView {
        int getHotType();

        void setAdapter(HomeHotAdapter homeHotAdapter);
    }
}
