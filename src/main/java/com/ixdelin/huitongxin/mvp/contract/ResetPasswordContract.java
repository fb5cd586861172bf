package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Password reset contract. Unlike BindPhoneContract, resetPassword takes the SMS code along with
 * phone number and new password.
 */
public interface ResetPasswordContract {

    interface View2 extends IView {

        void startCountDown();

    }

    interface Model extends IModel {

        Observable<BaseResponse<String>> getCaptcha();

        Observable<BaseResponse<String>> resetPassword(String phoneNumber, String smsCode, String newPassword);

        Observable<BaseResponse<String>> sendSmsCode(String phoneNumber);
    }
}
