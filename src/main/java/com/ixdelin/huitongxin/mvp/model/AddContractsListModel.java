/*
 * Backs a SimpleContract screen with one remote lookup: getNoticeList reads a CountResponse from
 * the getPeerNum endpoint of the ApiService that the repository manager provides. Gson and
 * Application are kept for the activity scope and released in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.SimpleContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CountResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddContractsListModel extends BaseModel implements SimpleContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public AddContractsListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Takes no arguments, so every subscription repeats the same getPeerNum call. The count
     * arrives wrapped in BaseResponse for the presenter to unpack.
     */
    @Override
    public Observable<BaseResponse<CountResponse>> getNoticeList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPeerNum();
    }
}
