/*
 * Fetches text and friend data for the message screen and prunes the local RongIM chat list.
 * fetchTitle and fetchSubtitle pass the server's string straight to the view, through showError
 * and showSuccess respectively. fetchContacts replaces contactIds with the friends' third-party
 * ids and then calls removeStaleConversations. That method reads the local conversation list and
 * removes each private conversation whose target is not among those ids. Removal results and
 * errors are ignored, so pruning is best effort.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.NoticeContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class MessagePresenter extends BasePresenter<NoticeContract.Model, NoticeContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * The friends' ids from the last fetchContacts; private chats with anyone else are removed.
     */
    private List<String> contactIds = new ArrayList<>();
    private List<String> conversationIds = new ArrayList<>();

    @Inject
    public MessagePresenter(NoticeContract.Model model, NoticeContract.View rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * The server string goes to the view through showError, whatever its content.
     */
    public void fetchTitle() {
        mModel.loadNotice()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> serverResponse) {
                        mRootView.showError(serverResponse.getContent());
                    }
                });
    }

    /**
     * Same pattern as fetchTitle, but the string reaches the view through showSuccess.
     */
    public void fetchSubtitle() {
        mModel.loadCount()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> serverResponse) {
                        mRootView.showSuccess(serverResponse.getContent());
                    }
                });
    }

    public void fetchContacts() {
        mModel.loadContacts()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<ContactsListResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactsListResponse>> serverResponse) {
                        // Cleared first so ids from an earlier fetch do not survive; the pruning
                        // below works on this response alone.
                        contactIds.clear();
                        for (ContactsListResponse contacts : serverResponse.getContent()){
                            // These third-party open ids are what each conversation's target id is
                            // compared with.
                            contactIds.add(contacts.getThirdOpenId());

                        }
                        removeStaleConversations(contactIds);
                    }
                });
    }

    /**
     * Removes one private conversation by target id. Both outcome and error are ignored, so a
     * failed removal goes unnoticed.
     */
    public void removeConversation2(String conversationId) {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversationId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isDeleted) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /* Removes private conversations whose target is not among the given ids */
    public void removeStaleConversations(final List<String> ids) {
        // The conversation list is read asynchronously; on error nothing is removed.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<io.rong.imlib.model.Conversation>>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess(final List<Conversation> list) {

                if (list != null) {
                    for (Conversation conversation : list) {
                        // Only private conversations are checked; group and other types are kept.
                        if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                            // An empty id list removes every private conversation.
                            if (ids.size() == 0) {
                                removeConversation2(conversation.getTargetId());
                            } else {
                                // Linear search: a match breaks out, and removal happens only when
                                // the last id has been checked without a match. For ids [a, b] and
                                // target c, i=0 and i=1 both miss and i+1 equals 2, so c is
                                // removed; target a breaks at i=0.
                                for (int i = 0; i < ids.size(); i++) {
                                    if (ids.get(i).equals(conversation.getTargetId())) {
                                        break;
                                    }
                                    if (i + 1 == ids.size()) {
                                        removeConversation2(conversation.getTargetId());
                                    }
                                }
                            }
                        }
                    }
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
