/*
 * Declares a Model that emits a list of UserProfile entries from the api2 package and submits a
 * message for a user id. Its View accepts a SlipCardAdapter and shows a card message string.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.SlipCardAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SlipCardContract {
    interface Model extends IModel {
        Observable<BaseResponse<String>> submitForm(String userId, String message);
        Observable<BaseResponse<List<UserProfile>>> getSlipCards();
    }

    interface View extends IView {
        void setSlipCardAdapter(SlipCardAdapter slipCardAdapter);

        void showCardMessage(String s);
    }
}
