/*
 * Has the same shape as the account contract. The view sets and returns an Account and receives
 * CityPickerData. The model loads OSS credentials, loads those settings and saves the Account,
 * with only a string coming back from the save.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.CityPickerData;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ProfileContract {

    interface View extends IView {

        void setAccount(Account account);

        void setSettings(CityPickerData settings);

        Account getAccount();
    }

    interface Model extends IModel {
        Observable<BaseResponse<OssCredentials>> loadProfile();

        /**
         * CityPickerData come back bare, without the BaseResponse wrapper the other calls use.
         */
        Observable<CityPickerData> loadSettings();

        Observable<BaseResponse<String>> saveAccount(Account account);

    }
}
