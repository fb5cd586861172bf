/*
 * Activity-scoped data source for video lists. It runs two paged queries, one for the general list
 * and one through the collection endpoint. Each sends a PageRequest of startRow and PAGE_SIZE to
 * ApiService and returns the Observable unsubscribed. Both queries have the same response element
 * type. Gson and Application are cleared in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.VideoContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoListResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class VideoModel extends BaseModel implements VideoContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Ten videos per page, used by both list queries.
     */
    public final static int PAGE_SIZE = 10;

    @Inject
    public VideoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<VideoListResponse>>> loadVideoList(int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listVideos(new PageRequest(startRow, PAGE_SIZE));
    }

    @Override
    public Observable<BaseResponse<List<VideoListResponse>>> loadHotVideos(int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listVideoCollections(new PageRequest
                (startRow, PAGE_SIZE));
    }
}
