/*
 * Activity-scoped data source for one community topic. It loads the topic, pages its comments,
 * posts a comment and sends a set of topic actions, each through its own ApiService endpoint.
 * Every call names the topic by the pair topicId and topicType, wrapped either in TopicRequest or
 * in a larger request object. Each method returns its Observable unsubscribed. Gson and
 * Application are held from injection until onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicCommentActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicPostRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.TopicRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentStatsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicItem;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class TopicDetailModel extends BaseModel implements TopicDetailContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Number of comments requested per loadReplies call.
     */
    public final static int PAGE_SIZE = 10;

    @Inject
    public TopicDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<TopicItem>> loadTopicDetail(Long topicId, String topicType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                getCommunityTopicDetail(new TopicRequest(topicId, topicType));
    }

    @Override
    public Observable<BaseResponse<CommentsResponse>> loadReplies(Long topicId, String topicType, int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                listCommunityComments(new TopicListRequest(topicId, topicType, null, startRow, PAGE_SIZE));
    }

    @Override
    public Observable<BaseResponse<CommentStatsResponse>> submitReply(Long topicId, String topicType, String thirdOpenId, String commentContent) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                saveCommunityComment(new TopicPostRequest(topicId, topicType, null, thirdOpenId, commentContent));
    }

    @Override
    public Observable<BaseResponse<LikeStatus>> loadPosts(Long topicId, String topicType, @Nullable Long commentId, String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                likeCommunity(new TopicCommentActionRequest(topicId, topicType, commentId, type));
    }

    @Override
    public Observable<BaseResponse<String>> likeTopic(Long topicId, String topicType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                forwardCommunity(new TopicRequest(topicId, topicType));
    }

    @Override
    public Observable<BaseResponse<String>> collectTopic(Long topicId, String topicType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                deleteCommunity(new TopicRequest(topicId, topicType));
    }

    @Override
    public Observable<BaseResponse<String>> shareTopic(Long topicId, String topicType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                reportCommunity(new TopicRequest(topicId, topicType));
    }

    @Override
    public Observable<BaseResponse<String>> reportTopic(Long topicId, String topicType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                markCommunityMessageRead(new TopicRequest(topicId, topicType));
    }
}
