package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseTypeResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Course list contract. Types are fetched by a course type id, and the list by id, page and a
 * sort-direction flag.
 */
public interface CourseListContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<CourseTypeResponse>>> getCourseTypes(int courseTypeId);
        Observable<BaseResponse<List<CourseListResponse>>> getCourseList(int courseId,int page,boolean descend);
    }

    interface View2 extends IView {
        int getCourseTypeId();
        String getKeyword();
        /**
         * Boolean of the same meaning as the descend argument of getCourseList.
         */
        boolean isDescend();
        void setAdapter(CourseAdapter adapter);
    }
}
