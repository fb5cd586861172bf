/*
 * Declares one view callback for when a code has been sent and two model requests, each wrapped in
 * BaseResponse. One request takes a single string; the other takes an old and a new password and
 * returns an Account.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AccountInfoContract {
    interface View extends IView {
        void onCodeSent();
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> loadInfo(String s);
        Observable<BaseResponse<Account>> loadAccount(String oldPwd, String newPwd);
    }
}
