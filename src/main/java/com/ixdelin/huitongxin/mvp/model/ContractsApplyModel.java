/*
 * Handles incoming friend applications. getApplyList loads them from listFriendApplies,
 * acceptApply approves one by openId through agreeFriend, and sendMessage2 posts a fixed text
 * message over the RongIM client. Accepting and messaging are separate calls, so the presenter
 * chooses whether and when the message follows an approval.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdLoginRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FriendInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ContractsApplyModel extends BaseModel implements ContractsApplyContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ContractsApplyModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<FriendInfo>>> getApplyList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listFriendApplies();
    }

    @Override
    public Observable<BaseResponse<String>> acceptApply(String openId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).agreeFriend(new ThirdLoginRequest(openId));
    }

    @Override
    public void sendMessage2(String mThirdPartId, Conversation.ConversationType conversationType,final IRongCallback.ISendMessageCallback mSendMsgCallBack) {
        // Builds a text message addressed to mThirdPartId in the given conversation type. The text
        // is fixed, so every call sends the same content.
        Message message = Message.obtain(mThirdPartId,
                conversationType,
                TextMessage.obtain("我通过了你的好友验证请求，现在我们可以开始聊天了"));
        // Null push content and null push data are passed. The method returns at once, and the
        // outcome reaches the caller only through mSendMsgCallBack.
        RongIM.getInstance().sendMessage(message, null, null, mSendMsgCallBack);

    }
}
