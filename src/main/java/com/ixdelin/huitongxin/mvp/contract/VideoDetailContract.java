/*
 * Declares a Model whose five calls each take a Long video id and emit a VideoItem, a comment
 * page, String replies or an ActionResult. Its View exposes the id, takes an adapter, a collected
 * flag and a notice, reloads, and marks and clears load-more state.
 */
package com.ixdelin.huitongxin.mvp.contract;

import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoItem;
import com.ixdelin.huitongxin.mvp.ui.adapter.VideoDetailAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface VideoDetailContract {
    interface View extends IView {
        Long getVideoId();

        void setCollected(boolean collected);

        void displayNotice(String notice);

        void reloadVideo();

        void markLoadingMore();

        void clearLoadingMore();

        void setAdapter(VideoDetailAdapter adapter);
    }

    interface Model extends IModel {
        Observable<BaseResponse<VideoItem>> getVideoDetail(Long l);

        /**
         * Takes only the id and an int, with no boolean, unlike the comment call in the course
         * detail contract.
         */
        Observable<BaseResponse<CommentListResponse>> getVideoPage(Long l, int i);

        Observable<BaseResponse<String>> sendComment(Long l, @Nullable Long l2, String s);

        Observable<BaseResponse<ActionResult>> getRelatedVideos(Long l);

        Observable<BaseResponse<String>> likeVideo(Long l, int i);
    }
}
