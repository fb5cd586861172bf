/*
 * Splits the group settings screen between a model of network calls, each returning an Observable
 * of BaseResponse, and a view that the presenter reads for its member keyword and edit mode and
 * feeds with group info, editable and refreshing flags and the member grid adapter.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.ixdelin.huitongxin.mvp.ui.adapter.GroupGridAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Group settings contract: group info, members, edits, upload credentials and quitting.
 */
public interface GroupChatManageContract {
    interface Model extends IModel {
        Observable<BaseResponse<GroupInfo>> getMemberInfo(String groupId);

        Observable<BaseResponse<String>> updateMemberInfo(String groupId, String info, String flag);

        /**
         * Pages members by page number, unlike the offset used by the member search contract.
         */
        Observable<BaseResponse<List<ThirdPartyUser>>> getMemberList(String groupId, int page, String status);

        Observable<BaseResponse<OssCredentials>> getProfileConfig();

        Observable<BaseResponse<String>> deleteMember(String groupId);
    }

    interface View extends IView {
        String getMemberKeyword();

        boolean isEditMode();

        void setMemberInfo(GroupInfo groupInfo);

        void setEditable(boolean isChecked);

        void setRefreshing(boolean isChecked);

        /**
         * The view receives a ready adapter rather than building its own.
         */
        void setMemberAdapter(GroupGridAdapter adapter);
    }
}
