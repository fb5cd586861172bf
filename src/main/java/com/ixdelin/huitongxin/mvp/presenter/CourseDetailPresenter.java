/*
 * Shows one course with its comment thread, and handles posting comments and toggling a praise
 * mark. items is a raw list shared with the adapter: index 0 is the course ArticleItem, index 1 a
 * comment count item, then comments or an EmptyItem. loadCourseDetail fills index 0 once and
 * chains into loadComments(true, false). postComment trims the list back to the course item and
 * reloads comments with reloadCourse set. The adapter's click callback decides whether the next
 * comment is a reply by setting replyToId. praiseState holds the value the next togglePraise sends
 * and is flipped after each success.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.CourseDetailContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.ArticleItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.CourseDetailAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * {@link Presenter} 用于控制 View 的业务逻辑
 * ================================================
 */
@ActivityScope
public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View>
        implements CourseDetailAdapter.ItemClickListener {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Public; built over the same items list, so replaceItems and notify calls act on shared data.
     */
    public CourseDetailAdapter adapter;

    private List items = new ArrayList<>();
    /**
     * Number of comments already loaded, sent as the next offset.
     */
    private int pageOffset = 0;

    /**
     * Null posts a top-level comment; set by onItemClick and cleared after a successful post or by
     * clearReplyTarget.
     */
    private Long replyToId = null;  //回复评论的id

    final ArrayList<String> tags = new ArrayList<>();

    @Inject
    public CourseDetailPresenter(CourseDetailContract.Model model, CourseDetailContract.View rootView,
                                 RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                 AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        // The view must be an Activity, or this cast throws while the presenter is built.
        adapter = new CourseDetailAdapter(items, (Activity)rootView);
        adapter.setItemClickListener(this);
    }

    /**
     * The load methods only refresh the adapter, so the view must have it installed for the list
     * to appear.
     */
    public void setupAdapter() {
        mRootView.setCourseDetailAdapter(adapter);
    }

    public void loadCourseDetail() {
        // Uses the refresh schedulers with reset true, so this is always a full reload of the
        // header.
        mModel.getCourseLessons(mRootView.getCourseId(), pageOffset, true)
                .compose(RxUtils.applyRefreshSchedulers(mRootView, true))
                .subscribe(new ResponseSubscriber<BaseResponse<ArticleItem>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<ArticleItem> listBaseResponse) {
                        // The course entry and courseInfo are set only while the list is empty, so
                        // a repeat call keeps the first values at index 0.
                        if(items.size() == 0) {
                            courseInfo = listBaseResponse.getContent();
                            items.add(listBaseResponse.getContent());
                        }
                        loadComments(true, false);
                    }
                });
    }

    /**
     * reset restarts from offset 0; reloadCourse is used after posting, to re-add the count item
     * and then ask the view to reload the course.
     */
    public void loadComments(final boolean reset, final boolean reloadCourse) {
        if(reset) {
            pageOffset = 0;
        }
        mModel.getLessonInfo(mRootView.getCourseId(), pageOffset, reset)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<CommentListResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<CommentListResponse> listBaseResponse) {
                        // The count item goes in at index 1 only on a fresh list, and the
                        // adapter's bitmap cache is sized from the same comment count.
                        if(reset || reloadCourse) {
                            items.add(new CourseDetailAdapter.CommentCountItem(listBaseResponse.getContent().getCommentNumber()));
                            adapter.initBitmapCache(listBaseResponse.getContent().getCommentNumber());
                        }
                        // Fewer than ten comments, or none, means the last page; on a reset with
                        // no comments an EmptyItem fills the thread.
                        if(listBaseResponse.getContent().getCommentList() == null
                                || listBaseResponse.getContent().getCommentList().size() < 10) {
                            if(reset) {
                                if(listBaseResponse.getContent().getCommentList() == null
                                        || listBaseResponse.getContent().getCommentList().size() == 0) {
                                    items.add(new CourseDetailAdapter.EmptyItem());
                                }
                            }
                            mRootView.startLoadMore();
                        } else {
                            mRootView.endLoadMore();
                        }
                        // Example: a reset with ten comments gives course, count and ten comments,
                        // twelve entries, so the next offset is 10.
                        if(listBaseResponse.getContent().getCommentList() != null) {
                            items.addAll(listBaseResponse.getContent().getCommentList());
                        }

                        //课程详情的第一个元素是概览,第二个元素是评论数量
                        pageOffset = items.size() - 2;

                        // The list is handed back to the adapter before the redraw, since entries
                        // were added both above and here.
                        adapter.replaceItems(items);
                        adapter.notifyDataSetChanged();
                        // Runs after the comment list is rebuilt, so the view reloads the course
                        // with counts already in place.
                        if(reloadCourse) {
                            mRootView.reloadCourse();
                        }
                    }
                });
    }

    public void postComment(String content) {
        // replyToId is sent as is, so a reply chosen with onItemClick goes to that comment's
        // author.
        mModel.submitCourseComment(mRootView.getCourseId(), replyToId, content)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Removes from the end down to index 1, leaving only the course item; with
                        // five entries it removes 4, 3, 2 and 1, so loadComments can add a fresh
                        // count item at index 1.
                        for(int i = items.size() - 1 ; i > 0 ; i--) {  //只把评论信息删除
                            items.remove(i);
                        }
                        com.jess.arms.utils.ArmsUtils.makeText(application,"评论成功");
                        replyToId = null;
                        loadComments(true, true);
                    }
                });
    }

    /**
     * An actionStatus of 0 sets praiseState to 1 and the view's mark off; anything else sets
     * praiseState to 0 and the mark on.
     */
    public void loadPraiseStatus() {
        mModel.getCourseDetail(mRootView.getCourseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<ActionResult>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<ActionResult> boolBaseResponse) {
                        if(boolBaseResponse.getContent().getActionStatus() == 0) {
                            praiseState = 1;
                            mRootView.setFavoriteState(false);
                        } else {
                            praiseState = 0;
                            mRootView.setFavoriteState(true);
                        }
                    }
                });
    }

    //取消或添加点赞
    private int praiseState;
    /**
     * Sends the current praiseState, then on success flips it and the view's mark; before
     * loadPraiseStatus answers, the field holds its default of 0.
     */
    public void togglePraise() {
        mModel.markProgress(mRootView.getCourseId(), praiseState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        if(praiseState == 1) {
                            praiseState = 0;
                            mRootView.setFavoriteState(true);
                        } else {
                            praiseState = 1;
                            mRootView.setFavoriteState(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * An empty author only changes the tip to "发表评论" (post a comment) and leaves replyToId as it
     * was.
     */
    @Override
    public void onItemClick(View view, Long authorId, String author) {
        if(author.equals("")) {
            mRootView.displayCourseTip("发表评论");
        } else {
            this.replyToId = authorId;
            // The tip reads "回复:" (reply:) followed by the author, matching the id stored above.
            mRootView.displayCourseTip("回复:" + author);
        }
    }

    /**
     * Lets the view return to a top-level comment without posting.
     */
    public void clearReplyTarget() {
        replyToId = null;
    }

    /**
     * Null until the first detail response, then kept for the presenter's lifetime.
     */
    private ArticleItem courseInfo;
    public ArticleItem getCourseInfo() {
        return courseInfo;
    }
}
