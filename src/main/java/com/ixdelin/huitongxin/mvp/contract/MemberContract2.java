package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupMemberResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.MemberDetailResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserInfoResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.GroupMemberAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Group member contract. The view reports ownership through isOwner() and toggles the manage and
 * quit buttons separately.
 */
public interface MemberContract2 {
    interface Model extends IModel {
        Observable<BaseResponse<MemberDetailResponse>> getMemberDetail(String memberId);

        /**
         * Same signature as SearchContract2.Model.searchMembers.
         */
        Observable<BaseResponse<List<GroupMemberResponse>>> searchMembers(String groupId, int offset, String key);

        Observable<BaseResponse<String>> setMemberRemark(String groupId, String memberId, String remark);

        /**
         * Takes no id, unlike getMemberDetail, which takes a member id.
         */
        Observable<BaseResponse<UserInfoResponse>> getUserInfo();

        Observable<BaseResponse<String>> quitGroup(String groupId);
    }

    interface View2 extends IView {
        String getGroupId();

        boolean isOwner();

        void showManageButton(boolean visible);

        void showQuitButton(boolean visible);

        void setAdapter(GroupMemberAdapter adapter);

        void showMemberDetail(MemberDetailResponse memberDetail);
    }
}
