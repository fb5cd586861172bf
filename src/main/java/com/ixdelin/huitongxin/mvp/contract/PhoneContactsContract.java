/*
 * Declares a Model that reads ContactInfo entries as a plain Observable list, matches such a list
 * to get BaseResponse-wrapped PhoneContactsListResponse entries, and uploads using two string ids.
 * Its View accepts a PhoneContactsListAdapter.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.request.ContactInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PhoneContactsListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.PhoneContactsListAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PhoneContactsContract {
    interface Model extends IModel {
        /**
         * Unlike the other two calls, the list this emits is not wrapped in a BaseResponse.
         */
        Observable<List<ContactInfo>> getLocalContacts();

        /**
         * Takes the same ContactInfo list type that getLocalContacts emits.
         */
        Observable<BaseResponse<List<PhoneContactsListResponse>>> matchContacts(List<ContactInfo> contactInfos);

        Observable<BaseResponse<String>> uploadContacts(String thirdOpenId, String thirdPhoneId);
    }

    interface View extends IView {
        void setContactsAdapter(PhoneContactsListAdapter adapter);
    }
}
