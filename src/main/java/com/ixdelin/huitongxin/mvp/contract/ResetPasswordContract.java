/*
 * Declares a Model with a no-argument recovery-code call, an update taking a phone number, an SMS
 * code and a new password, and an account check by phone number. Its View has one finish callback.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ResetPasswordContract {

    interface View extends IView {

        void finishReset();

    }

    interface Model extends IModel {

        Observable<BaseResponse<String>> getRecoveryCode();

        Observable<BaseResponse<String>> updatePassword(String phoneNumber, String smsCode, String newPassword);

        Observable<BaseResponse<String>> checkAccount(String phoneNumber);
    }
}
