/*
 * Activity-scoped data source for the topic feed. It pages the general topic list and the
 * signed-in account's peer topics, ten rows per request, and fetches the topic message notice as a
 * MessageCountResponse. Each call gets ApiService from the repository manager and returns an
 * unsubscribed Observable. Gson and Application are held from injection and cleared in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.TopicContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdOpenIdPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.MessageCountResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class TopicModel extends BaseModel implements TopicContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Rows requested per page by both paged topic calls.
     */
    public final static int PAGE_SIZE = 10;

    @Inject
    public TopicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<TopicResponse>>> loadTopicList(int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listTopics(new PageRequest(startRow, PAGE_SIZE));
    }

    @Override
    public Observable<BaseResponse<MessageCountResponse>> loadTopicInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTopicMessageNotice();
    }

    @Override
    public Observable<BaseResponse<List<TopicResponse>>> loadHotTopics(int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listPeerTopics(new ThirdOpenIdPageRequest(UserManager.getAccount().getOpenId(), startRow, PAGE_SIZE));
    }
}
