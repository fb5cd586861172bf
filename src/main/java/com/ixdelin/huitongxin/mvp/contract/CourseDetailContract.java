package com.ixdelin.huitongxin.mvp.contract;

import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseCatalogResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseCommentResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseDetailResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseDetailAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Mirrors VideoDetailContract, with the same view callbacks and the same sendComment and
 * updateCollect signatures, but keyed by course id.
 */
public interface CourseDetailContract {

    interface View2 extends IView {

        Long getCourseId();

        void onCommentSent();

        void setCollected(boolean collected);

        void setContent(String content);

        void setAdapter(CourseDetailAdapter adapter);

    }

    interface Model extends IModel {
        Observable<BaseResponse<CourseDetailResponse>> getCourseDetail(Long l);

        Observable<BaseResponse<String>> updateCollect(Long l, int i);

        Observable<BaseResponse<String>> sendComment(Long l, @Nullable Long l2, String s);

        /**
         * Catalog and comments both take an id, an int and a boolean.
         */
        Observable<BaseResponse<CourseCatalogResponse>> getCourseCatalog(Long l, int i, boolean b);

        Observable<BaseResponse<CourseCommentResponse>> getCourseComments(Long l, int i, boolean b);
    }
}
