/*
 * Two ApiService calls keyed by a single id, each wrapped in a one-argument ThirdLoginRequest.
 * onDestroy() releases the injected Gson and Application.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.InfoContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdLoginRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.UserBrief;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PrivateChatManageModel extends BaseModel implements InfoContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public PrivateChatManageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Sends the id to the deleteFriend endpoint. The String payload is whatever that endpoint
     * returns.
     */
    @Override
    public Observable<BaseResponse<String>> loadInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteFriend(new ThirdLoginRequest(id));
    }

    /**
     * Looks up the peer with this id through getPeer and returns its UserBrief.
     */
    @Override
    public Observable<BaseResponse<UserBrief>> loadDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPeer(new ThirdLoginRequest(id));
    }
}
