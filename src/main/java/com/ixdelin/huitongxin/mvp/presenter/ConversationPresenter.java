/*
 * Supplies RongIM with the member list of the group the view is showing.
 * registerGroupMembersProvider installs a provider on the RongIM singleton, and each request it
 * receives runs loadGroupMembers with RongIM's callback. loadGroupMembers fetches the members
 * through the model on the io scheduler and converts each one into a RongIM UserInfo. It then
 * hands the whole list to that callback. The anonymous provider holds a reference to this
 * presenter, so requests keep reaching it after registration.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.net.Uri;

import com.ixdelin.huitongxin.mvp.contract.ConversationContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * {@link Presenter} 用于控制 View 的业务逻辑
 * ================================================
 */
@ActivityScope
public class ConversationPresenter extends BasePresenter<ConversationContract.Model, ConversationContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ConversationPresenter(ConversationContract.Model model, ConversationContract.View rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                 AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Queries the model with the view's group id, 0 and "ALL"; RetryWithDelay(1, 1) resubscribes
     * once after one second on failure before the error reaches ResponseSubscriber. Results are
     * observed on the computation scheduler, so the callback runs off the main thread.
     */
    public void loadGroupMembers(RongIM.IGroupMemberCallback iGroupMemberCallback) {
        mModel.getSearchResults(mRootView.getGroupId(), 0, "ALL")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .observeOn(Schedulers.computation())
                .subscribe(new ResponseSubscriber<BaseResponse<List<ThirdPartyUser>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ThirdPartyUser>> listBaseResponse) {
                        // Each member becomes a UserInfo of id, nickname and portrait; a null
                        // headUrl gives a null portrait Uri instead of being parsed.
                        List<UserInfo> tempList = new ArrayList<>();
                        for(int i = 0 ; i < listBaseResponse.getContent().size(); i++) {
                            tempList.add(new UserInfo(
                                    listBaseResponse.getContent().get(i).getThirdOpenId(),
                                    listBaseResponse.getContent().get(i).getNickName(),
                                    listBaseResponse.getContent().get(i).getHeadUrl() == null ? null
                                            : Uri.parse(listBaseResponse.getContent().get(i).getHeadUrl())));
                        }
                        // The callback gets the list even when it is empty, so RongIM always
                        // receives an answer on success.
                        iGroupMemberCallback.onGetGroupMembersResult(tempList);
                    }
                });
    }

    /**
     * Must be called for RongIM to route member requests here; until then this presenter is never
     * asked.
     */
    public void registerGroupMembersProvider() {
        // The group id argument is not passed on; the members are those of the view's group.
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                loadGroupMembers(iGroupMemberCallback);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops injected references; the provider registered on RongIM still points at this
        // presenter afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
