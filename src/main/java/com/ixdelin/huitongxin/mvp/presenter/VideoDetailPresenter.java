/*
 * Drives the video detail screen. It loads the video, pages its comments into one list that a
 * VideoDetailAdapter displays, posts comments or replies, and reads and toggles whether the video
 * is collected. Row 0 of commentList is the video item and row 1 is the comment-count row,
 * followed by an empty marker or the comments; lastPosition is derived from the list size to
 * request the next page. loadVideoDetail fills row 0 and chains into loadComments, and sendComment
 * trims the list back to row 0 before reloading. replyId carries the reply target from
 * onCommentClick to sendComment, and collectStatus carries the value the next toggleCollect sends.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.VideoDetailContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.ActionResult;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.VideoItem;
import com.ixdelin.huitongxin.mvp.ui.activity.VideoDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.VideoDetailAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.Model, VideoDetailContract.View> implements         VideoDetailAdapter.OnCommentClickListener                                        {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    public VideoDetailAdapter adapter;

    /**
     * Passed to the adapter at construction and again through updateItems after each change. It
     * holds the video item, the count row, empty markers and comments.
     */
    private List commentList = new ArrayList();
    /**
     * Offset sent to getVideoPage. After each page it is the number of comments loaded: the video
     * item and the count row are not counted. For example, those two and 10 comments make 12
     * rows, giving 10.
     */
    private int lastPosition = 0;
    /**
     * Null until onCommentClick stores a clicked comment's id. sendComment passes it to the model
     * and resets it to null on success.
     */
    private Long replyId = null;
    /**
     * Starts as an empty VideoItem, so getVideoDetail returns this placeholder until the first
     * detail response replaces it.
     */
    private VideoItem videoDetail = new VideoItem();
    /**
     * Value passed to likeVideo on the next toggle: 1 while the video is shown as not collected, 0
     * while shown as collected. It stays at the default 0 until queryCollectStatus succeeds.
     */
    private int collectStatus;

    @Inject
    public VideoDetailPresenter(VideoDetailContract.Model model, VideoDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // rootView must be a VideoDetailActivity, or this cast throws ClassCastException. The
        // presenter then registers itself to receive comment clicks.
        this.adapter = new VideoDetailAdapter(commentList,(VideoDetailActivity) rootView);
        this.adapter.setOnCommentClickListener(this);
    }

    /**
     * 为RecyclerView设置适配器
     */
    public void setupRecyclerView() {
        mRootView.setAdapter(adapter);
    }

    /**
     * 获取视频详情
     */
    public void loadVideoDetail(){
        mModel.getVideoDetail(mRootView.getVideoId())
                .compose(RxUtils.applySchedulers(mRootView,true))
                .subscribe(new ResponseSubscriber<BaseResponse<VideoItem>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<VideoItem> response) {
                        // Only an empty list takes the video, so a repeated detail load does not
                        // add a second video row at index 0.
                        if(commentList.size()==0){
                            videoDetail = response.getContent();
                            commentList.add(response.getContent());
                        }
                        loadComments(true,false);
                    }
                });
    }

    /**
     * 根据分页加载评论列表
     * @param isFirst 是否是第一次加载
     */
    public void loadComments(boolean isFirst, boolean isUpdate) {
        if (isFirst) {
            lastPosition = 0;
        }

        // lastPosition is the number of comments already loaded, sent as the page offset; a first
        // load restarts it at 0.
        mModel.getVideoPage(mRootView.getVideoId(), lastPosition)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<CommentListResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<CommentListResponse> response) {
                        //记录评论数量
                        if(isFirst||isUpdate){
                            commentList.add(new VideoDetailAdapter.CommentCount(response.getContent().getCommentNumber()));
                            adapter.initBitmaps(response.getContent().getCommentNumber());
                        }
                        // A page of 10 or more comments is treated as full, so more may follow. A
                        // shorter or null page ends paging, and a first page with no comments also
                        // adds an empty marker row.
                        if(response.getContent().getCommentList()!=null && response.getContent().getCommentList().size()>= 10){
                            mRootView.clearLoadingMore();
                        }else {
                            if(isFirst &&(response.getContent().getCommentList()==null || response.getContent().getCommentList().size()==0)){
                                commentList.add(new VideoDetailAdapter.EmptyItem());
                            }
                            mRootView.markLoadingMore();
                        }
                        if(response.getContent().getCommentList()!=null){
                            commentList.addAll(response.getContent().getCommentList());
                        }
                        //视频详情的第一个元素是视频,第二个元素是评论数量
                        lastPosition = commentList.size()-2;
                        adapter.updateItems(commentList);
                        adapter.notifyDataSetChanged();
                        // A reload that follows a post asks the view to reload the video only
                        // after the list has been rebuilt and the adapter notified.
                        if(isUpdate){
                            mRootView.reloadVideo();
                        }
                    }
                });
    }

    public void sendComment(String content) {
        mModel.sendComment(mRootView.getVideoId(),replyId,content).compose(RxUtils.applyLoadingSchedulers(mRootView)).subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Walks down from the last index to 1, removing every row except the video item at
                // 0; removing from the end keeps the lower indices in place. With 12 rows, indices
                // 11 through 1 are removed and one row is left.
                for(int i=commentList.size()-1;i>0;i--){
                    commentList.remove(i);
                }
                replyId = null;
                com.jess.arms.utils.ArmsUtils.makeText(application,"评论成功");
                //提交评论后更新列表
                loadComments(true,true);
            }
        });
    }

    /**
     * 查询是否收藏
     */
    public void queryCollectStatus(){
        mModel.getRelatedVideos(mRootView.getVideoId()).compose(RxUtils.applyLoadingSchedulers(mRootView)).subscribe(new ResponseSubscriber<BaseResponse<ActionResult>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<ActionResult> response) {
                // An action status of 0 shows the video as not collected and stores 1 for the next
                // toggle. Any other value shows it as collected and stores 0.
                if(response.getContent().getActionStatus()==0){
                    collectStatus = 1;
                    mRootView.setCollected(false);
                }else {
                    collectStatus = 0;
                    mRootView.setCollected(true);
                }
            }
        });
    }

    /**
     * 切换收藏视频
     */
    public void toggleCollect(){
        // Sends the current collectStatus and flips it only inside onSuccess, so a request that
        // never reaches onSuccess leaves both the field and the view unchanged. For example,
        // status 1 is sent, then the field becomes 0 and the view shows collected.
        mModel.likeVideo(mRootView.getVideoId(),collectStatus).compose(RxUtils.applyLoadingSchedulers(mRootView)).subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                //切换收藏状态
                if(collectStatus == 1){
                    collectStatus = 0;
                    mRootView.setCollected(true);
                }else {
                    collectStatus = 1;
                    mRootView.setCollected(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base class teardown, so the destroyed presenter
        // no longer holds them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    @Override
    public void onCommentClick(View view, Long replyId, String username) {
        // An empty username only switches the hint to a plain comment and leaves any earlier
        // replyId as it was. Otherwise the id is stored for the next sendComment.
        if(username.equals("")){
            mRootView.displayNotice("发表评论");
        }else {
            this.replyId = replyId;
            mRootView.displayNotice("回复:"+username);
        }
    }

    /**
     * Lets the view drop a pending reply target, so the next sendComment passes a null replyId.
     */
    public void clearReplyTarget(){
        replyId = null;
    }

    public VideoItem getVideoDetail() {
        return videoDetail;
    }
}
