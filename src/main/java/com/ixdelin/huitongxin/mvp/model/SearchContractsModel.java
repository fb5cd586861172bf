/*
 * Activity-scoped data source for the contact search screen. Each method builds a request object
 * and passes it to the ApiService Retrofit interface, which it gets from the injected repository
 * manager. It returns the resulting Observable without subscribing, so the caller decides
 * threading and subscription. Search results are paged by start row with a fixed page size. The
 * Gson and Application references are held only until onDestroy clears them.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.SearchContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.SearchRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdActionRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PeerInfoResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SearchContractsModel extends BaseModel implements SearchContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Static page size sent with every search request, shared by all instances of this model.
     */
    private static int pageSize = 10;

    @Inject
    public SearchContractsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<PeerInfoResponse>>> searchContracts(String keyword,int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchPeers(new SearchRequest(keyword, startRow, pageSize));
    }

    @Override
    public Observable<BaseResponse<String>> searchByKeyword(String thirdOpenId, String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addPeer(new ThirdActionRequest(thirdOpenId, phone, ThirdActionRequest.TRIGGER_SEARCH));
    }
}
