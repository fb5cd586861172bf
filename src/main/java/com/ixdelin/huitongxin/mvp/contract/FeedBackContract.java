/*
 * Declares a Model whose single call submits a reason string and emits a BaseResponse holding a
 * String; the View adds nothing.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FeedBackContract {
    interface View extends IView {

    }
    interface Model extends IModel {
        Observable<BaseResponse<String>> submitReport(String reason);
    }
}
