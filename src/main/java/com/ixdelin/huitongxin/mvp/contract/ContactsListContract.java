/*
 * Pairs a Model that has two no-argument queries, one emitting a BaseResponse list of
 * ContactsListResponse and one a BaseResponse CountResponse, with a View that can be asked to
 * request data and be given a ContactsListAdapter.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CountResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.ContactsListAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ContactsListContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<ContactsListResponse>>> getContactsList();
        Observable<BaseResponse<CountResponse>> getContactsCount();
    }

    interface View extends IView {
        void request();
        void setContactsListAdapter(ContactsListAdapter adapter);
    }
}
