/*
 * Drives a topic detail screen from one mixed list: the topic at index 0, a comment-count row at
 * index 1, then comments or an empty row. loadTopicDetail fetches the topic and then runs a
 * comment refresh. loadComments pages comments in, drops any already submitted from this screen,
 * and recomputes the paging offset. addComment, spotTopic and likeComment change rows in place and
 * copy the new counts into one shared FeedEntry, which is posted on EventBus unless its position
 * is -1. Adapter callbacks for tap, like and share come in through the listener methods and lead
 * to these requests.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.app.account.UserManager;
import com.ixdelin.huitongxin.mvp.contract.TopicDetailContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.event.FeedEntry;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentStatsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicItem;
import com.ixdelin.huitongxin.mvp.ui.activity.TopicDetailActivity;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicDetailAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * One instance per activity scope; the adapter built in the constructor holds the same items list,
 * and it is also passed again through setData after each change.
 */
@com.jess.arms.di.scope.ActivityScope
public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.Model, TopicDetailContract.View> implements TopicDetailAdapter.OnTopicActionListener {

    //话题、评论数和评论放在同一个列表里
    private List items = new ArrayList();
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Built in the constructor over items, with this presenter as its action listener; initAdapter
     * hands it to the view.
     */
    public TopicDetailAdapter adapter;
    /**
     * Offset sent to loadReplies. It counts only comments fetched from the server, so the rows at
     * index 0 and 1 and the comments posted from this screen are left out.
     */
    private int pageOffset = 0;
    //新提交的评论在列表中的位置
    private int commentPosition;

    //被回复评论的id，为null时评论话题
    private String replyToId = null;

    /**
     * Stays an empty TopicItem until the first topic load succeeds; getTopic returns whichever
     * value it holds.
     */
    private TopicItem topic = new TopicItem();
    //本页提交的评论，加载时用于去重
    private List<CommentResponse> pendingComments = new ArrayList<>();
    //新加载的一页评论
    private List<CommentResponse> newComments = new ArrayList<>();

    /**
     * A single event object reused for every post. It carries list position, list type, update
     * type and the like, comment and share counts as strings.
     */
    private FeedEntry topicEvent = new FeedEntry();

    //adapter的回调由本类处理
    @Inject
    public TopicDetailPresenter(TopicDetailContract.Model model, TopicDetailContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // The view is cast to TopicDetailActivity below, so this presenter works only with that
        // activity as its view.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        adapter = new TopicDetailAdapter(items, (TopicDetailActivity) mRootView);
        adapter.setListener(this);

    }

    /**
     * Must run before any event is posted, because it copies the list position that gates every
     * post; a position of -1 turns posting off.
     */
    public void initAdapter() {
        mRootView.setAdapter(adapter);

        topicEvent.setPosition(mRootView.getListPosition());
        topicEvent.setListType(mRootView.getListType());
        // Update type 0 is the default; deleteTopic switches it to 1 before posting.
        topicEvent.setUpdateType(0);
    }

    /**
     * Shows loading while fetching. On success it always continues into a comment refresh, so the
     * count row lands right after the topic row.
     */
    public void loadTopicDetail() {
        mModel.loadTopicDetail(mRootView.getTopicId(), mRootView.getTopicType())
                .compose(RxUtils.bindLoading(mRootView, true))
                .subscribe(new ResponseSubscriber<BaseResponse<TopicItem>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<TopicItem> response) {
                        //只有第一次才添加topic
                        if (items.size() == 0) {
                            // Only the first success fills index 0, which spotTopic and
                            // likeComment later cast to TopicItem.
                            topic = response.getContent();
                            items.add(response.getContent());

                            //标志是否自己话题
                            mRootView.setOwner(response.getContent().getOpenId().equals(UserManager.getAccount().getOpenId()));
                            //显示评论数
                            mRootView.showCommentCount(topic.getCommentNum());
                            //初始itemview设置liked
                            mRootView.showSpotState(topic.getLikeNum(), topic.getIsLiked() == 1);


                            //添加话题详情到event
                            topicEvent.setLiked(response.getContent().getIsLiked());
                            // Counts go into the event as display strings that may be empty; the
                            // later increments treat an empty string as zero.
                            topicEvent.setLikeNum(response.getContent().getLikeNumStr());
                            topicEvent.setCommentNum(response.getContent().getCommentNumStr());
                            topicEvent.setShareNum(response.getContent().getForwardNumStr());
                        }

                        loadComments(true, false);
                    }
                });
    }

    /**
     * isRefresh restarts at offset 0 and adds the count row. isSave is passed only by addComment:
     * it rewrites the count row at index 1 and scrolls to the new comment. A page of 10 or more
     * keeps load-more on, and fewer turns it off.
     */
    public void loadComments(boolean isRefresh, boolean isSave) {
        //刷新时从头加载
        if (isRefresh) {
            pageOffset = 0;
        }

        mModel.loadReplies(mRootView.getTopicId(), mRootView.getTopicType(), pageOffset)
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<CommentsResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<CommentsResponse> response) {

                        //刷新时添加评论数项
                        if (isRefresh) {
                            // Added right after the topic, so index 1 holds the count row that an
                            // isSave load casts and updates.
                            items.add(new TopicDetailAdapter.CommentCount(response.getContent().getCommentNum()));
                            adapter.clearBitmapCache();
                        }

                        //只有回复话题才更新评论数量
                        if (isSave) {
                            ((TopicDetailAdapter.CommentCount) items.get(1)).setCount(response.getContent().getCommentNum());
                        }

                        //满一页说明还可以继续加载
                        if (response.getContent().getCommentList() != null && response.getContent().getCommentList().size() >= 10) {
                            //继续加载
                            mRootView.enableLoadMore();
                        } else {
                            //刷新且没有评论时显示空白项
                            if (isRefresh && (response.getContent().getCommentList() == null || response.getContent().getCommentList().size() == 0)) {
                                items.add(new TopicDetailAdapter.EmptyItem());
                            }

                            //最后一页
                            mRootView.disableLoadMore();
                        }

                        //1.把新评论page放入newComments
                        if (response.getContent().getCommentList() != null) {
                            // newComments is a staging list; it is filled, filtered and emptied
                            // within this one callback.
                            newComments.addAll(response.getContent().getCommentList());
                        }

                        //2.去掉本页已提交过的评论，避免重复
                        if (pendingComments.size() != 0 && response.getContent().getCommentList() != null) {
                            // Example: if comment 42 was posted here and also shows up in this
                            // page, it is already shown near the end of the list, so its server
                            // copy is dropped. The removal matches the object taken from the page
                            // itself.
                            for (CommentResponse tmpComment : response.getContent().getCommentList()) {
                                for (CommentResponse comment : pendingComments) {
                                    if (comment.getId().equals(tmpComment.getId())) {
                                        newComments.remove(tmpComment);
                                    }
                                }
                            }
                        }


                        //3.加入列表后清空newComments
                        adapter.addPlaceholders(newComments.size());
                        // Placeholders above are sized from the list after filtering, so they
                        // match the rows added here.
                        items.addAll(newComments);
                        newComments.clear();

                        //4.更新pageOffset，不计话题、评论数项和本页提交的评论
                        pageOffset = items.size() - 2 - pendingComments.size();

                        // For the offset set just before this line: topic, count row, 10 fetched
                        // comments and 1 posted comment make 13 rows, giving 13 - 2 - 1 = 10.
                        adapter.setData(items);
                        adapter.notifyDataSetChanged();

                        //回复话题才设置滚动位置
                        if (isSave) {
                            // commentPosition is the index addComment gave the new comment, before
                            // this reload appended anything.
                            mRootView.scrollToPosition(commentPosition, false);
                        }

                    }
                });
    }

    /**
     * Posts against the topic when replyToId is null; otherwise it posts as a reply to that
     * comment id.
     */
    public void addComment(String comment) {

        mModel.submitReply(
                mRootView.getTopicId(),
                mRootView.getTopicType(),
                replyToId,
                comment
        ).compose(RxUtils.bindView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<CommentStatsResponse>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<CommentStatsResponse> response) {

                        // Removes the empty row so the new comment takes its place. Reading index
                        // 2 relies on a comment refresh having already put a row there.
                        if (items.get(2) instanceof TopicDetailAdapter.EmptyItem) {
                            items.remove(2);
                        }


                        // After this, the next submission targets the topic again unless another
                        // comment is tapped.
                        resetReplyTarget();

                        com.jess.arms.utils.ArmsUtils.makeText(application, "评论成功");

                        //更新话题评论数量,topic是初始值
                        mRootView.onCommentAdded(topic.getCommentNum());

                        //新评论的楼层设为-1
                        response.getContent().getTopicComment().setFloor(-1);
                        // The new comment goes to the end of the list. It is also kept in
                        // pendingComments so the reload below skips its server copy and leaves it
                        // out of the offset.
                        items.add(response.getContent().getTopicComment());

                        //得到最后一项的位置,方便回调滚动位置
                        commentPosition = items.size() - 1;

                        pendingComments.add(response.getContent().getTopicComment());

                        //1.添加一个占位
                        adapter.addPlaceholders(1);

                        //2.重新加载评论
                        loadComments(false, true);

                        //更新评论数
                        topicEvent.setCommentNum(String.valueOf(Integer.valueOf(topicEvent.getCommentNum().equals("") ? "0" : topicEvent.getCommentNum()) + 1));

                        //position为-1时不发送事件
                        if (topicEvent.getPosition() != -1) {
                            // The event now carries the count plus one, e.g. "4" becomes "5" and "" becomes "1".
                            EventBus.getDefault().post(topicEvent);
                        }

                    }
                });
    }

    /**
     * Position 0 is treated as the topic, and any other position is cast to a comment. The content
     * string is the action chosen in onLike. An empty like-count string becomes 0; anything else
     * is parsed, so "12" sets 12.
     */
    public void spotTopic(@Nullable Long id, final int position, String content) {
        mModel.loadPosts(
                mRootView.getTopicId(),
                mRootView.getTopicType(),
                id,
                content
        ).compose(RxUtils.bindView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<LikeStatus>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<LikeStatus> response) {

                        if (position == 0) {
                            ((TopicItem) items.get(0)).setIsLiked(response.getContent().getIsLiked());
                            ((TopicItem) items.get(0)).setLikeNumStr(response.getContent().getLikeNumStr());

                            if (response.getContent().getLikeNumStr().equals("")) {
                                ((TopicItem) items.get(0)).setLikeNum(0);
                            } else {
                                ((TopicItem) items.get(0)).setLikeNum(Integer.valueOf(response.getContent().getLikeNumStr()));
                            }
                        } else {
                            ((CommentResponse) items.get(position)).setLiked(response.getContent().getIsLiked());
                            ((CommentResponse) items.get(position)).setLikeNumStr(response.getContent().getLikeNumStr());

                            if (response.getContent().getLikeNumStr().equals("")) {
                                ((CommentResponse) items.get(position)).setLikeNum(0);
                            } else {
                                ((CommentResponse) items.get(position)).setLikeNum(Integer.valueOf(response.getContent().getLikeNumStr()));
                            }
                        }

                        // Refreshes only the changed row instead of the whole list.
                        adapter.setData(items);
                        adapter.setNeedBind(true);
                        adapter.notifyItemChanged(position);

                        // Only topic likes are copied into the event; comment likes stay on this
                        // screen.
                        if (position == 0) {
                            topicEvent.setLikeNum(response.getContent().getLikeNumStr());
                            topicEvent.setLiked(response.getContent().getIsLiked());

                            if (topicEvent.getPosition() != -1) {
                                EventBus.getDefault().post(topicEvent);
                            }
                        }
                    }
                });
    }

    /**
     * Bumps the forward count of the row at position, which is cast to TopicItem, so it expects
     * the topic row. An empty string counts as 0: "" becomes "1" and "7" becomes "8", and the
     * numeric field is set from the new string.
     */
    public void likeComment(final int position, Long id, String content) {
        mModel.likeTopic(id, content)
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                        if (((TopicItem) items.get(position)).getForwardNumStr().equals("")) {
                            ((TopicItem) items.get(position)).setForwardNumStr("0");
                        }

                        ((TopicItem) items.get(position)).setForwardNumStr(String.valueOf(Integer.valueOf(((TopicItem) items.get(position)).getForwardNumStr()) + 1));
                        ((TopicItem) items.get(position)).setForwardNum(Integer.valueOf(((TopicItem) items.get(position)).getForwardNumStr()));

                        adapter.setData(items);
                        adapter.setNeedBind(true);
                        adapter.notifyItemChanged(position);

                        //更新转发数
                        topicEvent.setShareNum(String.valueOf(Integer.valueOf(topicEvent.getShareNum().equals("") ? "0" : topicEvent.getShareNum()) + 1));
                        // The share count in the event gets the same empty-as-zero increment
                        // before being posted.
                        if (topicEvent.getPosition() != -1) {
                            EventBus.getDefault().post(topicEvent);
                        }
                    }
                });
    }


    /**
     * On success it shows a toast and posts the event with update type 1 when the position allows,
     * then closes the screen. The type stays at 1, since the screen is finishing.
     */
    public void deleteTopic(Long id, String content) {
        mModel.collectTopic(id, content)
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        com.jess.arms.utils.ArmsUtils.makeText(application, "删除成功");

                        //删除话题成功，发布eventbus
                        topicEvent.setUpdateType(1);
                        if (topicEvent.getPosition() != -1) {
                            EventBus.getDefault().post(topicEvent);
                        }

                        mRootView.finishActivity();
                    }
                });
    }

    /**
     * Shows a toast on success and leaves the list unchanged.
     */
    public void reportTopic(Long id, String content) {
        mModel.shareTopic(id, content)
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        com.jess.arms.utils.ArmsUtils.makeText(application, "举报成功");
                    }
                });
    }

    /**
     * Success needs no screen update, so the callback body is empty.
     */
    public void handleNotice(Long id, String content) {
        mModel.reportTopic(id, content)
                .compose(RxUtils.bindView(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }


    /**
     * Base cleanup runs first; then the injected references are cleared so they are not held past
     * the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Returns the empty initial TopicItem until the first topic load succeeds.
     */
    public TopicItem getTopic() {
        return topic;
    }

    @Override
    public void onItemTouch(View v, String id, String content) {
        // Empty content means the tap targets the topic, and replyToId is cleared.
        // Otherwise the tapped comment id becomes the reply target for addComment.
        if (content.equals("")) {
            replyToId = null;
            mRootView.setCommentHint("发表评论");
        } else {
            replyToId = id;
            mRootView.setCommentHint("回复:" + content);
        }

    }

    /**
     * isLiked 0 sends "save" and any other value sends "cancel", so each tap flips the current
     * state.
     */
    @Override
    public void onLike(int position, Long id, int isLiked) {
        spotTopic(id, position, isLiked == 0 ? "save" : "cancel");
    }

    /**
     * Share taps go to likeComment, which raises the forward count on the row and in the event.
     */
    @Override
    public void onShare(int position, Long id, String content) {
        likeComment(position, id, content);
    }


    /**
     * Also called by addComment after a successful submit.
     */
    public void resetReplyTarget() {
        replyToId = null;
    }
}
