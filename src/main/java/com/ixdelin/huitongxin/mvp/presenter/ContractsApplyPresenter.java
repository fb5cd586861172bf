/*
 * Drives a screen of pending contact requests: loadContracts fetches them through the model into a
 * list shared with the adapter built in the constructor. The adapter calls back into onApply,
 * which accepts one request by its row position. On success that row is marked as added and the
 * local and remote RongIM private history with the requester is cleared. A message is then sent
 * through the model, and a private chat opens once it is delivered. Because the presenter and
 * adapter hold the same list, a position from the adapter indexes straight into it.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FriendInfo;
import com.ixdelin.huitongxin.mvp.ui.adapter.ContractsApplyAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ContractsApplyPresenter extends BasePresenter<ContractsApplyContract.Model, ContractsApplyContract.View>
    implements ContractsApplyAdapter.ApplyListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Built once over the contracts list, so changes to that list appear after a notify call
     * without handing the adapter a new list.
     */
    private ContractsApplyAdapter adapter;

    /**
     * Only ever appended to or edited in place; the adapter holds this same instance.
     */
    private List<FriendInfo> contracts = new ArrayList<>();

    @Inject
    public ContractsApplyPresenter(ContractsApplyContract.Model model, ContractsApplyContract.View rootView,
                                   RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                   AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        // The listener is registered here, so taps on an accept button reach onApply from the
        // first bind.
        adapter = new ContractsApplyAdapter(contracts, application);
        adapter.setApplyListener(this);
    }

    public void loadContracts() {
        mModel.getApplyList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<FriendInfo>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<FriendInfo>> listBaseResponse) {
                        // The view always receives "000000" first; an empty result then also
                        // passes "100001" and skips installing the adapter, so the list is only
                        // attached when there is something to show.
                        mRootView.updateEmptyState("000000");
                        if(listBaseResponse.getContent().size() == 0) {
                            mRootView.updateEmptyState("100001");
                        } else {
                            mRootView.setApplyAdapter(adapter);
                            // Appends to the list the adapter already holds, then redraws every
                            // row.
                            contracts.addAll(listBaseResponse.getContent());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The position must still be a valid index into contracts when the response arrives, and the
     * title is used as the chat window's title.
     */
    public void acceptContract(final String thirdOpenId, final int position, final String title) {
        mModel.acceptApply(thirdOpenId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The row's status is updated locally instead of reloading the list, and
                        // only that row is redrawn.
                        contracts.get(position).setFriendStatus("ADDED");
                        contracts.get(position).setFriendStatusDesc("已添加");

                        adapter.notifyItemChanged(position);

                        // Clears the local private conversation with the accepted user; the result
                        // and errors are received but not acted on.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, thirdOpenId,
                                new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        onResult((Boolean)o);
                                    }

                                    public void onResult(Boolean isSuccess) {
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {
                                    }
                                });

                        // Clears server-side history up to the current time, with no callback, so
                        // the outcome is not observed.
                        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE,
                                thirdOpenId, System.currentTimeMillis(),
                                null);

                        // The chat is opened only from onSuccess; attachment and send errors do
                        // nothing.
                        mModel.sendMessage2(thirdOpenId, Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMessageCallback(){

                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {
                                // onDestroy sets appManager to null, so a send that completes
                                // after teardown returns here instead of opening a chat.
                                if (appManager == null) {
                                    return;
                                }
                                // The chat is started from whichever activity AppManager reports
                                // as current, not from this presenter's view.
                                RongIM.getInstance().startPrivateChat(appManager.getCurrentActivity(), thirdOpenId, title);
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after base teardown; the send callback above checks
        // appManager for this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    @Override
    public void onApply(int index, String thirdOpenId, String title) {
        // The adapter passes the index first, while acceptContract takes the id first, so the
        // arguments are reordered here.
        acceptContract(thirdOpenId, index, title);
    }
}
