/*
 * Pages three activity lists from ApiService: all activities, collected activities and enrolled
 * activities. Each call sends a start row and the shared page size, and all three return the same
 * ActiveListResponse list type wrapped in a Retrofit Observable.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.ActiveContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActiveListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class HotActiveModel extends BaseModel implements ActiveContract.Model {
    /**
     * Rows per request for all three list methods. For example, startRow 10 sends the pair (10,
     * 10).
     */
    public static final int pageSize = 10;

    private Gson gson;
    private Application application;


    @Inject
    public HotActiveModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * 分页查热门活动列表
     * @param startRow
     * @return
     */
    @Override
    public Observable<BaseResponse<List<ActiveListResponse>>> loadActiveList(int startRow) {
        // Pages the listActivities endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listActivities(new PageRequest(startRow, pageSize));
    }

    @Override
    public Observable<BaseResponse<List<ActiveListResponse>>> loadActiveDetail(int startRow) {
        // Pages listActivityCollections and returns a list, not a single detail record.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listActivityCollections(new PageRequest(startRow, pageSize));
    }

    @Override
    public Observable<BaseResponse<List<ActiveListResponse>>> loadActiveRecord(int startRow) {
        // Pages listEnrolledActivities with the same start row and page size pair.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listEnrolledActivities(new PageRequest(startRow, pageSize));
    }
}
