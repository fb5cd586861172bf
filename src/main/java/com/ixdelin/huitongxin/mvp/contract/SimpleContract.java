/*
 * Declares a Model whose getNoticeList emits a BaseResponse holding a CountResponse rather than a
 * list, and a View that takes an int badge count.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CountResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SimpleContract {
    interface View extends IView {
        void setBadgeCount(int statusCount);
    }

    interface Model extends IModel {
        Observable<BaseResponse<CountResponse>> getNoticeList();
    }
}
