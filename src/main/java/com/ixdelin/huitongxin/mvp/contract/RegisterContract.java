/*
 * Declares a Model that checks a phone number, fetches an agreement string and calls resetPassword
 * with three strings, each emitting a BaseResponse holding a String, and a View with one
 * finishPage callback.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {
    interface View extends IView {
        void finishPage();
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> checkPhone(String phoneNumber);
        Observable<BaseResponse<String>> getAgreement();
        /**
         * Takes phone number, SMS code and password.
         */
        Observable<BaseResponse<String>> resetPassword(String phoneNumber, String code, String password);
    }
}
