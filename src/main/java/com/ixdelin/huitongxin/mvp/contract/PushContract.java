/*
 * Paged push-notice list. The view reports its current page and load-more state and takes the
 * adapter. The model loads a page, deletes one notice by its long id, or clears all of them.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.NoticeResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.PushListAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PushContract {
    interface View extends IView {
        void setAdapter(PushListAdapter adapter);

        int getPage();

        boolean isLoadMore();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<NoticeResponse>>> loadPushList(int page);

        Observable<BaseResponse<String>> deletePush(long id);

        Observable<BaseResponse<String>> clearPush();
    }
}
