/*
 * Backs the settings screen of one private chat, combining the app's server model with the RongIM
 * chat SDK. loadFriendInfo fetches the contact's brief profile, shows it and caches it as
 * userInfo, which the notification, pin and clear-history actions rely on. loadChatSettings reads
 * the pin and do-not-disturb states from the SDK into the view. deleteFriend calls the server
 * first; once that succeeds, it wipes local and remote history, posts a Title event, and closes
 * this screen together with the one beneath it.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.net.Uri;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.ConversationUtils;
import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.InfoContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.Title;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PromptPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope

public class PrivateChatManagePresenter extends BasePresenter<InfoContract.Model, InfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Null until loadFriendInfo succeeds. Before that, setNotificationEnabled, setTop and the
     * confirmed clear in cleanFriend do nothing.
     */
    private UserInfo userInfo;

    @Inject
    public PrivateChatManagePresenter(InfoContract.Model model, InfoContract.View rootView,
                                      RxErrorHandler handler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The head URL is parsed into a Uri only when present, so a missing one leaves the portrait
     * null in the cached UserInfo. The cache is built before the view is updated.
     */
    public void loadFriendInfo(final String userId) {
        mModel.loadDetail(userId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<UserBrief>>(mErrorHandler) {

                    @Override
                    public void onSuccess(BaseResponse<UserBrief> result) {
                        userInfo = new UserInfo(userId, result.getContent().getNickName(),
                                result.getContent().getHeadUrl() == null ? null : Uri.parse(result.getContent().getHeadUrl()));
                        mRootView.setInfo(result.getContent());
                    }
                });
    }

    /**
     * noDisturb is passed through unchanged to ConversationUtils for the cached user's private
     * conversation.
     */
    public void setNotificationEnabled(boolean noDisturb) {
        if (userInfo != null) {
            ConversationUtils.setConversationNotification(mApplication, Conversation.ConversationType.PRIVATE, userInfo.getUserId(), noDisturb);
        }
    }

    /**
     * top is passed through unchanged to ConversationUtils for the cached user's private
     * conversation.
     */
    public void setTop(boolean top) {
        if (userInfo != null) {
            ConversationUtils.setConversationTop(mApplication, Conversation.ConversationType.PRIVATE, userInfo.getUserId(), top);
        }
    }

    /**
     * The confirmation dialog is shown over the app manager's current activity, and nothing is
     * cleared unless its positive button is pressed.
     */
    public void cleanFriend() {
        PromptPopupDialog.newInstance(mAppManager.getCurrentActivity(), "确定删除聊天记录吗")
                .setLayoutRes(R.layout.rc_dialog_popup_prompt_warning)
                .setPromptButtonClickedListener(new PromptPopupDialog.OnPromptButtonClickedListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        if (RongIM.getInstance() != null && userInfo != null) {
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, userInfo.getUserId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    // Boolean.TRUE.equals maps both false and a null result to the
                                    // failure message.
                                    com.jess.arms.utils.ArmsUtils.makeText(mApplication, Boolean.TRUE.equals(result) ? "清除成功" : "清除失败");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    com.jess.arms.utils.ArmsUtils.makeText(mApplication, "清除失败");
                                }
                            });
                            // Remote history up to the current time is cleared with a null
                            // callback and without waiting for the local clear's callback, so its
                            // outcome never reaches the toast.
                            RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, userInfo.getUserId(), System.currentTimeMillis(), null);
                        }
                    }
                })
                .show();
    }

    /**
     * A null targetId or a missing RongIM instance makes this a no-op. The two SDK queries are
     * issued back to back; an error in either is ignored and leaves the view unchanged.
     */
    public void loadChatSettings(final String targetId) {
        if (targetId != null) {
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (conversation != null) {
                            // The pin state goes to the view's setRefreshing; a null conversation
                            // leaves it untouched.
                            mRootView.setRefreshing(conversation.isTop());
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
                RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // setLoading gets true only for DO_NOT_DISTURB; any other status gives
                        // false.
                        mRootView.setLoading(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
    }

    /**
     * The server call goes through the model's loadInfo with targetId, and chat history is touched
     * only after it succeeds.
     */
    public void deleteFriend(final String targetId) {
        mModel.loadInfo(targetId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(mErrorHandler) {

                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // The first local clear is for targetId, and its success callback drives
                        // the rest of the deletion.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId
                                , new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // Skipped unless userInfo has been set by loadFriendInfo.
                                        // This second clear uses that id, not targetId.
                                        if (userInfo != null) {
                                            RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, userInfo.getUserId(), new RongIMClient.ResultCallback<Boolean>() {
                                                @Override
                                                public void onSuccess(Boolean cleared) {
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode e) {
                                                }
                                            });
                                            RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, userInfo.getUserId(), System.currentTimeMillis(), null);
                                        }
                                        // Posts a Title built from targetId on the default
                                        // EventBus, before this view is closed.
                                        org.simple.eventbus.EventBus.getDefault().post(new Title(targetId));
                                        mRootView.killMyself();
                                        // also close the activity below this one
                                        mAppManager.getActivityList().get(mAppManager.getActivityList().size() - 2).finish();
                                    }

                                    // If the local clear fails, no event is posted and neither
                                    // screen is closed.
                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                        // Runs as soon as the local clear is requested, independent of that
                        // clear's result.
                        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, System.currentTimeMillis(), null);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
