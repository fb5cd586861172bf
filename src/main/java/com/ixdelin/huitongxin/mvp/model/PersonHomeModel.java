/*
 * Maps the person-home contract onto ApiService calls: a peer's home page, adding a peer, a paged
 * HISTORY feed, and the like and forward endpoints for topics. Each method wraps its arguments in
 * a request entity and returns the service's Observable unchanged. The injected Gson and
 * Application are only released in onDestroy().
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.PersonHomeContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.ChannelPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdLoginRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicCommentActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactInfoResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PersonHomeModel extends BaseModel implements PersonHomeContract.Model {
    /**
     * Fixed page size used by loadPersonList(). loadPersonInfo() has a String parameter with the
     * same name that hides this field.
     */
    private static final int pageSize = 10;
    /**
     * Feed type sent with every loadPersonList() request.
     */
    public static final String historyType = "HISTORY";
    private Application application;
    private Gson gson;

    @Inject
    public PersonHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * Passes the caller's cursor and page-size strings straight through. The page size here is the
     * parameter, not the constant 10.
     */
    @Override
    public Observable<BaseResponse<ContactInfoResponse>> loadPersonInfo(String cursor, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPeerHomePage(new ThirdLoginRequest(cursor, pageSize));
    }

    /**
     * Calls addPeer with blocked and peerId in that order, tagged TRIGGER_SEARCH.
     * RecommendContractsListModel.submitRequest() uses the same endpoint with TRIGGER_BOTTOM.
     */
    @Override
    public Observable<BaseResponse<String>> updatePersonInfo(String blocked, String peerId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeer(new ThirdActionRequest(blocked, peerId, ThirdActionRequest.TRIGGER_SEARCH));
    }

    /**
     * Requests page pageIndex of the peer's HISTORY feed with ten items per page.
     */
    @Override
    public Observable<BaseResponse<List<FeedItem>>> loadPersonList(String peerId, int pageIndex) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCommunities(new ChannelPageRequest(peerId, historyType, pageIndex, pageSize));
    }

    /**
     * Posts to the likeCommunity endpoint with the topic id, the peer id, a null third field and
     * the content, and returns a LikeStatus.
     */
    @Override
    public Observable<BaseResponse<LikeStatus>> submitComment(Long topicId, String peerId, String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeCommunity(new TopicCommentActionRequest(topicId, peerId, null, content));
    }

    /**
     * Posts the topic id and content to the forwardCommunity endpoint.
     */
    @Override
    public Observable<BaseResponse<String>> submitRemark(Long topicId, String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).forwardCommunity(new TopicRequest(topicId, content));
    }
}
