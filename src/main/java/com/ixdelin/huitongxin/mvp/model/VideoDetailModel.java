/*
 * Activity-scoped data source for one video. It loads the video, pages its comments ten per call,
 * posts comments, sets the collection flag and reads the collection status, all through ApiService
 * endpoints that return unsubscribed Observables. Every request names the video by a Long videoId.
 * Gson and Application are stored from injection and released in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoCollectRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoCommentRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.VideoRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoItem;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class VideoDetailModel extends BaseModel implements VideoDetailContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Comments requested per getVideoPage call.
     */
    public final static int PAGE_SIZE = 10;

    @Inject
    public VideoDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<CommentListResponse>> getVideoPage(Long videoId, int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listVideoComments(new VideoListRequest(videoId, startRow, PAGE_SIZE));
    }

    @Override
    public Observable<BaseResponse<VideoItem>> getVideoDetail(Long videoId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getVideoDetail(new VideoRequest(videoId));
    }

    @Override
    public Observable<BaseResponse<String>> sendComment(Long videoId, @Nullable Long commentId, String content) {
        return commentId != null ?
                mRepositoryManager.obtainRetrofitService(ApiService.class).saveVideoComment(new VideoCommentRequest(videoId, commentId, content)) :
                mRepositoryManager.obtainRetrofitService(ApiService.class).saveVideoComment(new VideoCommentRequest(videoId, content));
    }

    @Override
    public Observable<BaseResponse<String>> likeVideo(Long videoId, int succeed) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).actionVideoCollection(new VideoCollectRequest(videoId, succeed));
    }

    @Override
    public Observable<BaseResponse<ActionResult>> getRelatedVideos(Long videoId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getVideoCollectionStatus(new VideoRequest(videoId));
    }
}
