/*
 * Serves the home feed with paged item lists and two item actions from ApiService. searchHot picks
 * between the shared PEER_SQUARE channel and one user's HISTORY channel, depending on whether an
 * openId is given. The other list calls page with a literal size of 10. Each method returns the
 * Retrofit Observable as is, so all error handling is left to the caller.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.HomeHotContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.ChannelPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicCommentActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class HomeHotModel extends BaseModel implements HomeHotContract.Model {
    private Gson gson;
    private Application application;

    /**
     * Page size used only by searchHot. The other list methods pass the literal 10, so changing
     * this constant alone leaves them unchanged.
     */
    public static final int pageSize = 10;
    /**
     * Channel type sent when searchHot receives a null openId.
     */
    public static final String peerSquareType = "PEER_SQUARE";
    /**
     * Channel type sent together with a non-null openId to list that user's entries.
     */
    public static final String historyType = "HISTORY";

    @Inject
    public HomeHotModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * 分页查热门列表
     * @param pageOffSet
     * @return
     */
    @Override
    public Observable<BaseResponse<List<FeedItem>>> getHotList(int pageOffSet) {
        // Requests items from listHotCommunities at the given offset with 10 rows per page.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listHotCommunities(new PageRequest(pageOffSet, 10));
    }

    @Override
    public Observable<BaseResponse<LikeStatus>> shareHotItem(Long itemId, String topicType,String content) {
        // Sends the item id, topic type and content to likeCommunity, with null in the third
        // TopicCommentActionRequest slot. The reply carries a LikeStatus.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).likeCommunity(new TopicCommentActionRequest(itemId, topicType, null, content));
    }

    /**
     * 同行营赞点赞
     * @param itemId
     * @param topicType
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> likeHotItem(Long itemId, String topicType) {
        // Calls forwardCommunity with a TopicRequest holding the item id and topic type, and
        // receives a plain string response.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).forwardCommunity(new TopicRequest(itemId, topicType));
    }

    /**
     * 分页查同行营赞,个人营赞列表
     * @param topicSet
     * @return
     */
    @Override
    public Observable<BaseResponse<List<FeedItem>>> searchHot(String openId, int topicSet) {
        // A null openId selects the PEER_SQUARE branch, so searchHot(null, 0) sends (PEER_SQUARE,
        // 0, 10). Any non-null openId takes the HISTORY branch instead.
        if (openId == null) {
           return mRepositoryManager.obtainRetrofitService(ApiService.class).listCommunities(new ChannelPageRequest(peerSquareType, topicSet, pageSize));
        } else {
            // Uses the four-argument ChannelPageRequest constructor so the openId travels with the
            // HISTORY type, the offset and the page size.
            return mRepositoryManager.obtainRetrofitService(ApiService.class).listCommunities(new ChannelPageRequest(openId, historyType, topicSet, pageSize));
        }

    }

    /**
     * 热门精选分页查
     * @param pageOffset
     * @return
     */
    @Override
    public Observable<BaseResponse<List<FeedItem>>> getHotCategory(int pageOffset) {
        // Pages listPeerSquareFriends at the given offset with 10 rows per page and returns the
        // FeedItem list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listPeerSquareFriends(new PageRequest(pageOffset, 10));
    }
}
