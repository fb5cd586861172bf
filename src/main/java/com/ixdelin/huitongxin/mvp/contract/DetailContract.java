/*
 * Contract for an activity detail screen keyed by a Long topic id that the view supplies. The
 * model loads the detail, its comments and its statistics, changes a status by an int type, and
 * deletes the item. The view toggles its loading and refreshing indicators.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActivityDetailResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DetailContract {
    interface View extends IView {
        Long getTopicId();
        void setDetail(ActivityDetailResponse activityDetailResponse);
        void setLoading(boolean isLoading);
        void setRefreshing(boolean isRefreshing);
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<BaseResponse<ActivityDetailResponse>> loadDetail(Long id);

        Observable<BaseResponse<String>> loadStatus(Long id, int type);
        /**
         * Deleting returns only a string payload inside the wrapper.
         */
        Observable<BaseResponse<String>> deleteItem(Long id);

        Observable<BaseResponse<ActionResult>> loadComments(Long id);
        /**
         * Comments and statistics come from separate requests.
         */
        Observable<BaseResponse<ActionResult>> loadStatistics(Long id);
    }
}
