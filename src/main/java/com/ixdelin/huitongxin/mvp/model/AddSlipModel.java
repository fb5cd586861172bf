/*
 * Feeds a slide-card screen. getSlipCards loads a fixed first page of peer profiles from
 * listPeers, and submitForm sends the action taken on one card to addPeer. Both go through the
 * repository's ApiService and keep no state between calls.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.SlipCardContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.api2.UserProfile;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AddSlipModel extends BaseModel implements SlipCardContract.Model {

    private Gson gson;
    private Application application;
    /**
     * Sent as the page size of the listPeers request.
     */
    public static final int PAGE_SIZE = 10;

    @Inject
    public AddSlipModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<UserProfile>>> getSlipCards() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listPeers(new PageRequest(0,PAGE_SIZE));
    }

    @Override
    public Observable<BaseResponse<String>> submitForm(String userId, String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeer(new ThirdActionRequest(userId, type, ThirdActionRequest.TRIGGER_SLIDE));
    }
}
