/*
 * Declares a Model that fetches FriendInfo entries, accepts one by a string argument and sends a
 * message using io.rong.imlib types, plus a View that takes a ContractsApplyAdapter and an
 * empty-state string.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FriendInfo;
import com.ixdelin.huitongxin.mvp.ui.adapter.ContractsApplyAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface ContractsApplyContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<FriendInfo>>> getApplyList();
        Observable<BaseResponse<String>> acceptApply(String s);
        /**
         * Unlike the other Model calls this returns nothing, so the caller learns the outcome only
         * through the ISendMessageCallback it passes in.
         */
        void sendMessage2(String targetId, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback callback);
    }

    interface View extends IView {
        void setApplyAdapter(ContractsApplyAdapter contractsApplyAdapter);
        void updateEmptyState(String state);
    }
}
