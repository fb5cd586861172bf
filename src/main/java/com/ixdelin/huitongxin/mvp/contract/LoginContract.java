/*
 * The view adds nothing. The model logs in with a name and password, returning an Account, and
 * fetches a token as a plain string.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {

    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<BaseResponse<Account>> login(String name, String pwd);
        Observable<BaseResponse<String>> getToken();
    }
}
