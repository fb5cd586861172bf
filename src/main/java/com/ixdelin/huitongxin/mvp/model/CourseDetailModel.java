/*
 * Serves a course detail screen with five independent Retrofit calls: the course as an ArticleItem
 * from getCourseDetail, a page of comments from listCourseComments, comment posting through
 * saveCourseComment, a collection action through actionCourseCollection, and the collection status
 * from getCourseCollectionStatus. Every request is keyed by a course id passed as parentId or id,
 * and no state is kept between calls.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseCollectRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseCommentRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseListRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CourseRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.ArticleItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CourseDetailModel extends BaseModel implements CourseDetailContract.Model {

    private Gson gson;
    private Application application;
    /**
     * Page length sent with each comment-page request.
     */
    public static final int PAGE_SIZE = 10;

    @Inject
    public CourseDetailModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
    public Observable<BaseResponse<CommentListResponse>> getLessonInfo(Long parentId, int startRow, boolean isLoadMore) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCourseComments(new CourseListRequest(parentId,startRow, PAGE_SIZE));
    }

    @Override
    public Observable<BaseResponse<ArticleItem>> getCourseLessons(Long parentId, int startRow, boolean isLoadMore) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseDetail(new CourseRequest(parentId));
    }

    @Override
    public Observable<BaseResponse<String>> submitCourseComment(Long parentId, @Nullable Long commentId, String content) {
        // A non-null commentId selects the three-argument CourseCommentRequest, so the request
        // carries that comment id. With null, the two-argument form leaves it out.
        if (commentId != null){
            return mRepositoryManager.obtainRetrofitService(ApiService.class)
                    .saveCourseComment(new CourseCommentRequest(parentId, commentId, content));
        }else {
            return mRepositoryManager.obtainRetrofitService(ApiService.class)
                    .saveCourseComment(new CourseCommentRequest(parentId,content));
        }
    }

    @Override
    public Observable<BaseResponse<String>> markProgress(Long parentId, int state) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).actionCourseCollection(new CourseCollectRequest(parentId, state));
    }

    @Override
    public Observable<BaseResponse<ActionResult>> getCourseDetail(Long id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCourseCollectionStatus(new CourseRequest(id));
    }
}
