/*
 * Fetches a list of peer profiles and sends an addPeer request for one of them through the
 * ApiService. onDestroy() releases the injected Gson and Application.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.CommendContract;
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
public class RecommendContractsListModel extends BaseModel implements CommendContract.Model {
    /**
     * Size of the single page that loadContracts() requests.
     */
    public static final int pageSize = 10;
    private Application application;
    private Gson gson;

    @Inject
    public RecommendContractsListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Always asks listPeers for page 0 with ten entries. It takes no page argument, so repeated
     * calls request the same page.
     */
    @Override
    public Observable<BaseResponse<List<UserProfile>>> loadContracts() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listPeers(new PageRequest(0, pageSize));
    }

    /**
     * Sends the peer id, the message and the TRIGGER_BOTTOM source to addPeer, the same endpoint
     * PersonHomeModel.updatePersonInfo() uses with TRIGGER_SEARCH.
     */
    @Override
    public Observable<BaseResponse<String>> submitRequest(String peerId, String message) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeer(new ThirdActionRequest(peerId, message, ThirdActionRequest.TRIGGER_BOTTOM));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
