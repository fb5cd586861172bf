/*
 * Declares a Model for login by phone and password, registration by phone and SMS code, sending an
 * SMS code and a no-argument config fetch, each emitting a BaseResponse. Its View reports a sent
 * code and exposes its Activity and an RxPermissions instance.
 */
package com.ixdelin.huitongxin.mvp.contract;

import android.app.Activity;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface WelcomeContract {
    interface View extends IView {
        void onVerifyCodeSent();

        /**
         * Together with getRxPermissions, this gives the presenter objects tied to the View's
         * Activity.
         */
        Activity getHostActivity();
        RxPermissions getRxPermissions();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Account>> login(String phoneNumber, String password);
        Observable<BaseResponse<Account>> register(String phoneNumber, String smsCode);
        /**
         * Upload credentials; takes no arguments.
         */
        Observable<BaseResponse<OssCredentials>> getAppConfig();
        Observable<BaseResponse<String>> sendSmsCode(String phoneNumber);
    }
}
