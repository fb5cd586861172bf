/*
 * Declares a Model that emits CourseItem categories for an int type id and pages of
 * CourseListResponse for a course id, a page number and a sort flag. Its View supplies a page
 * value and a title, accepts a CourseAdapter, reports hasMore, marks load-more start and end, and
 * shows an empty-state summary.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseItem;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CourseListContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<CourseItem>>> getCourseCategories(int courseTypeId);
        Observable<BaseResponse<List<CourseListResponse>>> getCourseList(int courseId,int page,boolean descend);
    }

    interface View extends IView {
        /**
         * The category type, not a page index.
         */
        int getPage();
        String getCategoryTitle();
        void setCourseAdapter(CourseAdapter adapter);
        boolean hasMore();
        void startLoadMore();
        void endLoadMore();
        void updateEmptyState(String summary);
    }
}
