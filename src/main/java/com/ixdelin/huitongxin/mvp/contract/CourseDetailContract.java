/*
 * Declares a Model whose five calls each take a Long id and emit comments, an ArticleItem, an
 * ActionResult or String replies inside a BaseResponse. Its View lets the presenter read the
 * course id, set an adapter, start and end load-more, reload, set a favorite flag and show a tip
 * string.
 */
package com.ixdelin.huitongxin.mvp.contract;

import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.ArticleItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseDetailAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CourseDetailContract {

    interface View extends IView {

        Long getCourseId();

        void setCourseDetailAdapter(CourseDetailAdapter adapter);

        void startLoadMore();

        void endLoadMore();

        void reloadCourse();

        void setFavoriteState(boolean collected);

        void displayCourseTip(String tip);

    }

    interface Model extends IModel {
        /**
         * Comments and the article both take an id, an int and a boolean.
         */
        Observable<BaseResponse<CommentListResponse>> getLessonInfo(Long l, int i, boolean b);

        Observable<BaseResponse<ArticleItem>> getCourseLessons(Long l, int i, boolean b);

        Observable<BaseResponse<String>> submitCourseComment(Long l, @Nullable Long l2, String s);

        Observable<BaseResponse<String>> markProgress(Long l, int i);

        Observable<BaseResponse<ActionResult>> getCourseDetail(Long l);
    }
}
