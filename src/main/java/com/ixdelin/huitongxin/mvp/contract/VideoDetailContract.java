package com.ixdelin.huitongxin.mvp.contract;

import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseDetailResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoCommentResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoDetailResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.VideoDetailAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract between the video detail screen and its data source. The view supplies the video id,
 * and every model call returns an Observable wrapped in BaseResponse.
 */
public interface VideoDetailContract {
    interface View2 extends IView {
        Long getVideoId();

        void onCommentSent();

        void setCollected(boolean collected);

        void setContent(String s);

        void setAdapter(VideoDetailAdapter adapter);
    }

    interface Model extends IModel {
        Observable<BaseResponse<VideoDetailResponse>> getVideoDetail(Long l);

        Observable<BaseResponse<VideoCommentResponse>> getVideoComments(Long l, int i);

        Observable<BaseResponse<String>> sendComment(Long l, @Nullable Long l2, String s);

        Observable<BaseResponse<CourseDetailResponse>> getCourseDetail(Long l);

        Observable<BaseResponse<String>> updateCollect(Long l, int i);
    }
}
