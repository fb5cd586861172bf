/*
 * The model loads notice text, a count and a contacts list, each wrapped in BaseResponse. The view
 * shows either an error or a success, and both take a message string.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface NoticeContract {
    interface View extends IView {
        void showError(String errorMsg);

        void showSuccess(String errorMsg);
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> loadNotice();
        Observable<BaseResponse<String>> loadCount();
        Observable<BaseResponse<List<ContactsListResponse>>> loadContacts();
    }
}
