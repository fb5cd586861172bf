/*
 * Connects a paged activity list to its model. The view reports its load-more state and list type
 * and receives an ActiveAdapter. The model fetches lists by page number or by id.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.ActiveListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.ActiveAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ActiveContract {
    interface View extends IView {
        /**
         * Whether the list is taller than the screen (the end hint shows then), and the list type.
         */
        boolean isLoadMore();

        int getActiveType();

        void setAdapter(ActiveAdapter mActiveAdapter);

    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<BaseResponse<List<ActiveListResponse>>> loadActiveList(int page);

        /**
         * The detail and record requests take an id, yet they return the same list type as the
         * paged list.
         */
        Observable<BaseResponse<List<ActiveListResponse>>> loadActiveDetail(int id);

        Observable<BaseResponse<List<ActiveListResponse>>> loadActiveRecord(int id);

    }
}
