/*
 * Turns activity-detail actions into Retrofit calls. Each method wraps its arguments in a request
 * object and returns the Observable from one ApiService endpoint, obtained through the repository
 * manager. No state is kept between calls, so the methods can run in any order, and the network
 * work starts only when the caller subscribes. Gson and Application are held only until onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.DetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.ActivityCollectRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.ActivityRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActivityDetailResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ActiveDetailModel extends BaseModel implements DetailContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ActiveDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Wraps detailId in an ActivityRequest for getActivityDetail; a null id is not checked here.
     */
    @Override
    public Observable<BaseResponse<ActivityDetailResponse>> loadDetail(Long detailId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getActivityDetail(new ActivityRequest(detailId));
    }

    /**
     * Posts the id, wrapped in an ActivityRequest, to the saveActivityEnroll endpoint and hands
     * back its string payload.
     */
    @Override
    public Observable<BaseResponse<String>> deleteItem(Long id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveActivityEnroll(new ActivityRequest(id));
    }

    /**
     * Returns the ActionResult that getActivityEnrollStatus reports for the id.
     */
    @Override
    public Observable<BaseResponse<ActionResult>> loadStatistics(Long id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getActivityEnrollStatus(new ActivityRequest(id));
    }

    /**
     * Pairs id and state in an ActivityCollectRequest for actionActivityCollection; state is
     * passed through without a range check.
     */
    @Override
    public Observable<BaseResponse<String>> loadStatus(Long id, int state) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).actionActivityCollection(new ActivityCollectRequest(id,state));
    }

    /**
     * Queries getActivityCollectionStatus for the id, the read side of the collection action that
     * loadStatus sends.
     */
    @Override
    public Observable<BaseResponse<ActionResult>> loadComments(Long id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getActivityCollectionStatus(new ActivityRequest(id));
    }
}
