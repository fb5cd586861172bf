/*
 * Fetches three items for the message screen from ApiService, none of which takes parameters: a
 * push count, a community notice count and the friend list. Each method returns its Retrofit
 * Observable unchanged, while Gson and Application are only stored and released in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.NoticeContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class MessageModel extends BaseModel implements NoticeContract.Model {

    private Gson gson;
    private Application application;


    @Inject
    public MessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }

    /**
     * 系统通知
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> loadNotice() {
        // Reads the count from getPushNum; the value comes back typed as a String inside
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPushNum();
    }

    /**
     * 获取未读消息的个数
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> loadCount() {
        // Reads the count from getCommunityNoticeNum; like the push count, it arrives as a String.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCommunityNoticeNum();
    }

    /**
     * 通讯录个数
     * @return
     */
    @Override
    public Observable<BaseResponse<List<ContactsListResponse>>> loadContacts() {
        // Loads the friend list from listFriends as ContactsListResponse entries.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listFriends();
    }
}
