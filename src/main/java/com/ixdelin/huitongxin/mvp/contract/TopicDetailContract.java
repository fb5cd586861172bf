package com.ixdelin.huitongxin.mvp.contract;

import android.support.annotation.Nullable;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentListResponse2;
import com.ixdelin.huitongxin.mvp.model.entity.response.CommentStatsResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicItem;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicDetailAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TopicDetailContract {
    interface View2 extends IView {
        Long getTopicId();

        void setLoading(boolean isLoading);

        void setAdapter(TopicDetailAdapter topicDetailAdapter);

        void showLikeCount(int likeCount);

        /**
         * showLiked sets both count and state, while showLikeCount updates only the number.
         */
        void showLiked(int likeCount, boolean liked);

        void setRefreshing(boolean isRefreshing);

        String getContent();
        int getReplyCount();

        void showCollectCount(int collectCount);

        /**
         * Collect follows the same split as like.
         */
        void showCollected(int collectCount, boolean collected);

        int getPosition();

        void showMessage(String message);
    }

    //Model层定义接口
    interface Model extends IModel {
        /**
         * User ids are Long but topic ids are String in every model call here.
         */
        Observable<BaseResponse<TopicItem>> loadTopicDetail(Long userId, String topicId);

        /**
         * Replies are paged by pageId.
         */
        Observable<BaseResponse<CommentListResponse2>> loadReplies(Long userId, String topicId, int pageId);

        /**
         * A reply returns comment stats rather than a plain string.
         */
        Observable<BaseResponse<CommentStatsResponse>> submitReply(Long userId, String type, String content,
                                                                   String topicId);

        Observable<BaseResponse<String>> shareTopic(Long userId, String topicId);

        Observable<BaseResponse<String>> likeTopic(Long userId, String topicId);

        Observable<BaseResponse<String>> reportTopic(Long userId, String topicId);

        Observable<BaseResponse<String>> collectTopic(Long userId, String topicId);

        /**
         * parentId is annotated nullable, so callers may omit it.
         */
        Observable<BaseResponse<LikeStatus>> loadPosts(Long userId, String topicId, @Nullable Long parentId,
                                                       String url);

    }
}
