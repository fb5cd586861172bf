/*
 * Drives a topic detail screen. The view supplies the topic id, topic type, list type and list
 * position. The model returns the topic, pages of replies and a posted reply, and handles the
 * share, like, report and collect actions, each keyed by a user id and a topic id. Results come
 * back through the view's hooks for like state, comment count, owner flag, comment hint and
 * scrolling, and finishActivity closes the screen.
 */
package com.ixdelin.huitongxin.mvp.contract;

import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentStatsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicItem;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicDetailAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TopicDetailContract {
    interface View extends IView {
        Long getTopicId();

        void onSpotChanged(boolean isSpot);

        void setAdapter(TopicDetailAdapter topicDetailAdapter);

        void onCommentAdded(int commentCount);

        /**
         * Sets both the like count and state.
         */
        void showSpotState(int likeCount, boolean liked);

        void setOwner(boolean owner);

        String getTopicType();
        int getListType();

        void showCommentCount(int commentCount);

        void scrollToPosition(int position, boolean toTop);

        int getListPosition();

        void setCommentHint(String hint);

        void finishActivity();
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<BaseResponse<TopicItem>> loadTopicDetail(Long userId, String topicId);

        Observable<BaseResponse<CommentsResponse>> loadReplies(Long userId, String topicId, int pageId);

        /**
         * Returns comment statistics rather than the reply itself.
         */
        Observable<BaseResponse<CommentStatsResponse>> submitReply(Long userId, String type, String content,
                                                                   String topicId);

        Observable<BaseResponse<String>> shareTopic(Long userId, String topicId);

        Observable<BaseResponse<String>> likeTopic(Long userId, String topicId);

        Observable<BaseResponse<String>> reportTopic(Long userId, String topicId);

        Observable<BaseResponse<String>> collectTopic(Long userId, String topicId);

        /**
         * parentId may be null, as the annotation allows; the url travels with the same user and
         * topic ids.
         */
        Observable<BaseResponse<LikeStatus>> loadPosts(Long userId, String topicId, @Nullable Long parentId,
                                                       String url);

    }
}
