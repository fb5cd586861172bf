/*
 * The model loads a list of user profiles and submits a request with a nickname and a user id. The
 * view receives the adapter and shows a short tip carrying the error text.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CommendContractsAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CommendContract {
    interface View extends IView {
        void setAdapter(CommendContractsAdapter adapter);

        void showSlipTip(String error);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<UserProfile>>> loadContracts();

        Observable<BaseResponse<String>> submitRequest(String nickname, String userId);
    }
}
