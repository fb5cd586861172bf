/*
 * Paged topic feed. The model loads topics or hot topics by page, plus message counts. The view
 * takes the adapter, reports its load-more state and can reset its page.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.MessageCountResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TopicContract {
    interface View extends IView {
        boolean isLoadMore();

        /**
         * Called after each page or notice that loaded.
         */
        void resetPage();

        void setAdapter(TopicAdapter topicAdapter);
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<BaseResponse<List<TopicResponse>>> loadTopicList(int page);

        /**
         * Takes no page, and returns a single MessageCountResponse rather than a list.
         */
        Observable<BaseResponse<MessageCountResponse>> loadTopicInfo();

        Observable<BaseResponse<List<TopicResponse>>> loadHotTopics(int page);
    }
}
