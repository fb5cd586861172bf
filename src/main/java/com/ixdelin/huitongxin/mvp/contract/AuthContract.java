/*
 * Lists what this screen can display: messages, notices with a type, errors and successes. It also
 * lists the model operations: user and group details, banner types, a version response, a typed
 * query and saving a Umeng token.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BannerItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.ixdelin.huitongxin.mvp.model.entity.response.VersionResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AuthContract {
    interface View extends IView {
        void showMessage(String title, String url);

        void showNotice(String title, String url, int type);

        void showError(String error);

        void showSuccess(String s);
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<BaseResponse<UserBrief>> loadDetail(String id);

        Observable<BaseResponse<String>> saveUmengToken();

        Observable<BaseResponse<List<BannerItem>>> loadTypeList();

        Observable<BaseResponse<String>> queryInfo(String type, String query);

        /**
         * deleteItem and clearCache return void, so they run in the caller's thread and give it
         * nothing to subscribe to for a result or an error.
         */
        void deleteItem(String cardType);

        void clearCache();

        Observable<BaseResponse<GroupInfo>> loadDetailById(String id);

        Observable<BaseResponse<VersionResponse>> loadStatus();
    }
}
