/*
 * Backs the group management screen, keyed by the value the view returns from getMemberKeyword.
 * Group info, member list, updates, deletion and upload credentials go through the contract model,
 * bound to the view's lifecycle. Pinning, do-not-disturb and message clearing go to the RongIM
 * client directly. Loading chains: loadMemberInfo fills the info and then calls loadMemberList,
 * and updateMemberInfo reloads through loadMemberInfo. uploadGroupPortrait decodes the bitmaps,
 * then uploads at once or first fetches credentials stored on BaseApplication, and the returned
 * URL is saved with updateMemberInfo.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import com.ixdelin.huitongxin.R;
import com.ixdelin.huitongxin.app.account.ConversationUtils;
import com.ixdelin.huitongxin.app.account.ImageUploader;
import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.GroupChatManageContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupInfo;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.ixdelin.huitongxin.mvp.ui.adapter.GroupGridAdapter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PromptPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class GroupChatManagePresenter extends BasePresenter<GroupChatManageContract.Model, GroupChatManageContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * A new uploader is built on every uploadHeadImage call; this field is not injected and is not
     * cleared in onDestroy.
     */
    private ImageUploader imageUploader;

    @Inject
    public GroupChatManagePresenter(GroupChatManageContract.Model model, GroupChatManageContract.View view, RxErrorHandler errorHandler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 加载群组信息
     */
    public void loadMemberInfo() {
        // The member list is requested only after the info arrives, so a failed info request also
        // leaves the list unloaded.
        mModel.getMemberInfo(mRootView.getMemberKeyword())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<GroupInfo>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<GroupInfo> var) {
                        mRootView.setMemberInfo(var.getContent());
                        loadMemberList();
                    }
                });
    }

    /**
     * 获取到当前群组的免打扰和置顶的情况，并且刷新界面
     */

    public void loadGroupSettings() {
        // Both queries are skipped when RongIM has no instance. Their onError handlers are empty,
        // so a failure leaves the view unchanged.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, mRootView.getMemberKeyword(), new RongIMClient.ResultCallback() {

                @Override
                public void onSuccess(Object o) {
                    // The untyped ResultCallback delivers an Object, which is cast here to
                    // Conversation; a null conversation changes nothing.
                    onConversation((Conversation) o);
                }

                public void onConversation(Conversation conversation) {
                    if (conversation != null) {
                        // The conversation's isTop flag is the value passed to setRefreshing.
                        mRootView.setRefreshing(conversation.isTop());
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });

            RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                    mRootView.getMemberKeyword(), new RongIMClient.ResultCallback() {

                        @Override
                        public void onSuccess(Object o) {
                            onNotificationStatus((Conversation.ConversationNotificationStatus) o);
                        }

                        public void onNotificationStatus(Conversation.ConversationNotificationStatus status) {
                            // setEditable receives true only for DO_NOT_DISTURB and false for any
                            // other status.
                            mRootView.setEditable(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    });

        }
    }

    /**
     * 解散群组
     */
    public void quitGroup() {
        // On success the view closes itself, and the activity just below the top of AppManager's
        // list is finished as well. That list must therefore hold at least two activities when
        // this runs.
        mModel.deleteMember(mRootView.getMemberKeyword())
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> var) {
                        mRootView.killMyself();
                        appManager.getActivityList().get(appManager.getActivityList().size() - 2).finish();

                    }
                });
    }

    /**
     * 删除本地和服务器的聊天记录
     */
    public void clearGroupMessages() {
        // Nothing is cleared unless the dialog's positive button is pressed.
        PromptPopupDialog.newInstance(appManager.getCurrentActivity(), "确定删除群聊天记录吗")
                .setLayoutRes(R.layout.rc_dialog_popup_prompt_warning)
                .setPromptButtonClickedListener(new PromptPopupDialog.OnPromptButtonClickedListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, mRootView.getMemberKeyword(), new RongIMClient.ResultCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    onClearSuccess((Boolean) o);
                                }

                                public void onClearSuccess(Boolean success) {
                                    // The callback's Boolean picks the toast text, and
                                    // Boolean.TRUE.equals treats null the same as false.
                                    ArmsUtils.makeText(application, Boolean.TRUE.equals(success) ? "清除成功" : "清除失败");

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    ArmsUtils.makeText(application, "清除失败");

                                }
                            });
                            // Remote history up to the current time is cleared alongside the local
                            // clear. The callback is null, so that result is never reported.
                            RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP,
                                    mRootView.getMemberKeyword(), System.currentTimeMillis(), null);
                        }


                    }
                }).show();
    }

    /**
     * 更新群组信息
     */
    public void updateMemberInfo(String info, String flag) {
        // flag names the field being changed; for example, uploadHeadImage passes the new avatar
        // URL with flag HEADURL. On success the whole group info is reloaded, which also reloads
        // the member list.
        mModel.updateMemberInfo(mRootView.getMemberKeyword(), info, flag)
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> var) {
                        loadMemberInfo();
                    }
                });
    }

    /**
     * 设置群消息免打扰
     */
    public void changeNotificationStatus(boolean flag) {
        // Delegates to ConversationUtils with the application context and the group key; nothing
        // on screen is reloaded here.
        ConversationUtils.setConversationNotification(application, Conversation.ConversationType.GROUP, mRootView.getMemberKeyword(), flag);
    }

    /**
     * 设置群消息置顶
     */
    public void changeTopStatus(boolean flag) {
        // Follows the same delegation as the do-not-disturb toggle, but for the pinned state.
        ConversationUtils.setConversationTop(application, Conversation.ConversationType.GROUP, mRootView.getMemberKeyword(), flag);
    }

    /**
     * 上传群头像
     */
    public void uploadHeadImage(final List<Bitmap> bmap) throws IOException {
        // Each call builds a fresh uploader with the group_head argument.
        imageUploader = new ImageUploader(application, "group_head");
        imageUploader.uploadBitmaps(bmap);
        imageUploader.setUploadListener(new ImageUploader.UploadListener() {
            @Override
            public void onUploadComplete(List<String> list) {
                // Returns without saving anything if the model or the view has been cleared.
                if (mModel == null || mRootView == null) {
                    return;
                }
                // Only the first returned URL is saved as the group avatar.
                String Url = list.get(0);
                //Url上传到服务器
                updateMemberInfo(Url, "HEADURL");

            }

        });
    }

    /**
     * 刷新上传用的临时凭证
     */
    public void fetchCredentials(final List<Bitmap> bmap) {
        // On success the credentials are written to BaseApplication fields shared across the app,
        // and the same bitmaps are then uploaded with them.
        mModel.getProfileConfig()
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<OssCredentials>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<OssCredentials> var) {
                        // The timestamp is read as text ending in a literal Z, interpreted in GMT.
                        // getTime turns it into epoch milliseconds, the value getExpireTime later
                        // compares with System.currentTimeMillis.
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        df.setTimeZone(TimeZone.getTimeZone("GMT"));
                        try {
                            Date date = df.parse(var.getContent().getTimestamp());
                            ((BaseApplication) application).expireTime = date.getTime();
                            ((BaseApplication) application).accessKeyId = var.getContent().getAccessKeyId();
                            ((BaseApplication) application).accessKeySecret = var.getContent().getAccessKeySecret();
                            ((BaseApplication) application).securityToken = var.getContent().getToken();
                            //更新完毕以后，开始上传文件;

                            uploadHeadImage(bmap);
                        } catch (ParseException e) {
                            // If the timestamp does not match the pattern, nothing is stored and
                            // nothing is uploaded, because parsing comes before every assignment.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * 多线程加载上传图片并组成List
     */
    public void uploadGroupPortrait(final ArrayList<String> paths){
        // Each path is decoded with CacheUtils.loadBitmap into one list that keeps path order. The
        // list is emitted once, and the emitter is never completed.
        Observable<List<Bitmap>> observable = Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) throws Exception {
                List<Bitmap> list = new ArrayList();
                for(int i = 0;i<paths.size();i++)
                    list.add(CacheUtils.loadBitmap(paths.get(i)));
                emitter.onNext(list);

            }
        });
        // The expiry check and the following upload or credential request start off the main
        // thread. The subscription is tied to the view's lifecycle.
        observable.subscribeOn(Schedulers.computation()) // subscribe() 在计算线程执行
                .observeOn(Schedulers.io()) // 回调在 IO 线程执行
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<List<Bitmap>>() {

                    @Override
                    public void accept(List<Bitmap> list) throws Exception {
                        handleBitmaps(list);
                    }

                    public void handleBitmaps(List<Bitmap> bmap) throws Exception {
                        //检测Token是否过期
                        try {
                            // Stored credentials are reused while the current time is at or before
                            // the expiry. For example, with an expiry of 1000 ms, a current time
                            // of 1000 ms still uploads directly, while 1001 ms fetches new
                            // credentials first.
                            if (System.currentTimeMillis() <= getExpireTime()) {
                                uploadHeadImage(bmap);
                            } else {
                                fetchCredentials(bmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                });
    }

    /**
     * 加载群成员列表
     */
    public void loadMemberList() {
        // The list is requested in a single call with 0 and ALL. Each success gives the view a new
        // GroupGridAdapter, built from the returned list and the view's current edit mode.
        mModel.getMemberList(mRootView.getMemberKeyword(), 0, "ALL")
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<ThirdPartyUser>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ThirdPartyUser>> var) {
                        mRootView.setMemberAdapter(new GroupGridAdapter(var.getContent(), application, mRootView.getMemberKeyword(),mRootView.isEditMode()));

                    }
                });
    }

    /**
     * 获取上传凭证过期时间
     */
    public long getExpireTime() {
        // Reads the expiry that fetchCredentials writes; the value is shared through
        // BaseApplication rather than held by this presenter.
        return ((BaseApplication) application).expireTime;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the injected references are dropped; imageUploader is left as it is.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
