package com.ixdelin.huitongxin.mvp.contract;

import android.app.Activity;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserInfoResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Login contract with two ways in, password or SMS code. Both return an Account wrapped in
 * BaseResponse.
 */
public interface LoginContract2 {
    interface View2 extends IView {
        void switchLoginMode();

        /**
         * Hands the host Activity and RxPermissions to whoever holds the view.
         */
        Activity getActivity();
        RxPermissions getRxPermissions();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Account>> loginByPassword(String phoneNumber, String password);
        Observable<BaseResponse<Account>> loginBySms(String phoneNumber, String smsCode);
        /**
         * Takes no arguments, so the caller cannot pick which user is fetched.
         */
        Observable<BaseResponse<UserInfoResponse>> getUserInfo();
        Observable<BaseResponse<String>> sendSmsCode(String phoneNumber);
    }
}
