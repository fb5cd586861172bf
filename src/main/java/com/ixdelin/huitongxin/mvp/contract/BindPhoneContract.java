/*
 * Declares a Model with two calls, keyed by phone number, that each emit a BaseResponse holding a
 * String, and a View with one no-argument callback, finishBinding.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BindPhoneContract {
    interface View extends IView {
        void finishBinding();
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> checkCode(String phoneNumber);
        Observable<BaseResponse<String>> bindPhone(String phoneNumber, String password);
    }
}
