/*
 * The model checks a status, requests data for a phone number, and saves the old, new and
 * confirmed passwords, returning an Account. The view is told once a code has been sent.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PasswordContract {
    interface View extends IView {
        void onCodeSent();
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> loadStatus();

        Observable<BaseResponse<String>> loadData(String phoneNumber);

        Observable<BaseResponse<Account>> saveData(String oldPwd, String newPwd, String confirmPwd);
    }
}
