/*
 * Paged course list contract. The model returns one page of CourseListResponse items. The view
 * takes a CourseAdapter, reports whether a load-more is underway, and exposes start and end hooks
 * around that load.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseContract {
    interface View extends IView {
        void setAdapter(CourseAdapter adapter);
        boolean isLoadMore();
        void onLoadMoreStart();
        void onLoadMoreEnd();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<CourseListResponse>>> loadCourseList(int page);
    }
}
