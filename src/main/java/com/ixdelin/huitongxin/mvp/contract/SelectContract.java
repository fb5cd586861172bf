/*
 * Member selection for a group whose id the view provides. The model loads all contacts, filters
 * contacts by text, pages a group's members with an input filter, and submits or saves lists of
 * chosen ids. The view also reports whether everything is selected.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.ixdelin.huitongxin.mvp.ui.adapter.SelectContractsAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SelectContract {
    interface View extends IView {
        void setAdapter(SelectContractsAdapter adapter);

        String getGroupId();

        boolean isSelectAll();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ContactsListResponse>>> loadAllContacts();

        Observable<BaseResponse<List<ThirdPartyUser>>> loadMembers(String id, int page, String input);

        Observable<BaseResponse<List<ContactsListResponse>>> loadContacts(String content);

        Observable<BaseResponse<String>> submitSelection(String id, List<String> select);

        Observable<BaseResponse<String>> saveSelection(String userProfiles, List<String> ids);
    }
}
