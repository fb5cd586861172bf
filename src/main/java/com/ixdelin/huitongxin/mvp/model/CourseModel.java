/*
 * Loads the list of course types for a category screen from the listCourseTypes endpoint and
 * returns TypeOption entries. Gson and Application are held for the activity scope and released on
 * destroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.CategoryContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TypeOption;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CourseModel extends BaseModel implements CategoryContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public CourseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base teardown runs first, then the references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<TypeOption>>> getCategories() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCourseTypes();
    }
}
