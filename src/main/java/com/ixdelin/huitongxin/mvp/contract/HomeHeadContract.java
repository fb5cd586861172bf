/*
 * Declares a Model that emits a BaseResponse list of ShortcutItem with no arguments, and a View
 * the presenter can ask to refresh, hand a HomeHeadAdapter and give an int head index.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ShortcutItem;
import com.ixdelin.huitongxin.mvp.ui.adapter.HomeHeadAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HomeHeadContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<ShortcutItem>>> getHomeHeads();
    }

    interface View extends IView {
        void refreshHomeHead();

        void setHomeHeadAdapter(HomeHeadAdapter homeHeadAdapter);

        void setHeadIndex(int index);
    }

}
