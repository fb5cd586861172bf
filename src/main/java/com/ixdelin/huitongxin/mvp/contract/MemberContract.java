/*
 * The view supplies a search keyword. The model loads OSS credentials and sends one string
 * together with a list of string items to update members.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MemberContract {
    interface View extends IView {

        String getKeyword();
    }

    interface Model extends IModel {
        Observable<BaseResponse<OssCredentials>> loadPersonInfo();
        Observable<BaseResponse<String>> updateMembers(String s, List<String> items);
    }
}
