/*
 * Loads course listings for one course type. getCourseList fetches a page of CourseListResponse
 * entries from listCourseCategories, and getCourseCategories fetches CourseItem entries from
 * listCourseBanners for a typeId. Both are plain Retrofit reads through the repository manager
 * with no cached state.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.CourseListContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseTypePageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseTypeRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.CourseListResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CourseContentModel extends BaseModel implements CourseListContract.Model {

    private Gson gson;
    private Application application;
    /**
     * Fixed page length sent with every getCourseList request.
     */
    public static final int PAGE_SIZE = 10;

    @Inject
    public CourseContentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<CourseListResponse>>> getCourseList(int typeId, int startRow, boolean isLoadMore) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCourseCategories(new CourseTypePageRequest(typeId, startRow, PAGE_SIZE));
    }

    @Override
    public Observable<BaseResponse<List<CourseItem>>> getCourseCategories(int typeId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCourseBanners(new CourseTypeRequest(typeId));
    }
}
