/*
 * Pairs the account screen's view with its model. The view shows and hands back an Account and
 * receives city-picker settings. The model fetches OSS credentials, loads those settings and saves
 * an Account, each as an RxJava Observable.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.CityPickerData;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AccountContract {

    interface View extends IView {

        void setAccount(Account account);

        void setSettings(CityPickerData settings);

        /**
         * Returns the Account the view currently holds, which saveAccount accepts.
         */
        Account getAccount();
    }

    interface Model extends IModel {
        Observable<BaseResponse<OssCredentials>> loadProfile();

        /**
         * CityPickerData come back without the BaseResponse wrapper.
         */
        Observable<CityPickerData> loadSettings();

        Observable<BaseResponse<String>> saveAccount(Account account);

    }
}
