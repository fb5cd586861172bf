/*
 * Paged topic-message list. The model loads one page of TopicMessageResponse items, and the view
 * only receives the adapter that shows them.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicMessageResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.TopicNoticeAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TopicNoticeContract {

    interface View extends IView {
        void setAdapter(TopicNoticeAdapter adapter);

    }

    interface Model extends IModel {
        Observable<BaseResponse<List<TopicMessageResponse>>> loadNotices(int page);
    }
}
