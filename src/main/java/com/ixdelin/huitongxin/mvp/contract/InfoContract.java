/*
 * The model loads a UserBrief by id, plus a separate string result for the same kind of id. The
 * view shows that UserBrief and has separate loading and refreshing flags.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface InfoContract {
    interface View extends IView {
        void setLoading(boolean isLoading);

        void setInfo(UserBrief userProfile);

        void setRefreshing(boolean refreshing);
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> loadInfo(String id);

        Observable<BaseResponse<UserBrief>> loadDetail(String id);
    }
}
