package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Registration contract in which the SMS code, captcha and register calls all return a String
 * payload.
 */
public interface RegisterContract {
    interface View2 extends IView {
        void startCountDown();
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> sendSmsCode(String phoneNumber);
        Observable<BaseResponse<String>> getCaptcha();
        /**
         * Takes phone number, account and password only, with no SMS code or captcha argument.
         */
        Observable<BaseResponse<String>> register(String phoneNumber, String account, String password);
    }
}
