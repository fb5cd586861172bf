/*
 * Pages course collections from ApiService.listCourseCollections using a start row and the fixed
 * page size. Gson and Application are only stored and then released in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.CourseContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class KnowCourseModel extends BaseModel implements CourseContract.Model {
    /**
     * Rows per request. For example, startRow 30 sends the pair (30, 10).
     */
    public static final int pageSize = 10;

    private Gson gson;
    private Application application;


    @Inject
    public KnowCourseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<CourseListResponse>>> loadCourseList(int startRow) {
        // Passes startRow through without a check and returns the Retrofit Observable directly.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCourseCollections(new PageRequest(startRow, pageSize));
    }
}
