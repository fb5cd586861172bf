/*
 * Declares a Model that emits a BaseResponse list of GroupBrief entries for an int page argument,
 * and a View that only accepts a GroupListAdapter.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupBrief;
import com.ixdelin.huitongxin.mvp.ui.adapter.GroupListAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GroupListContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<GroupBrief>>> getGroupList(int page);
    }

    interface View extends IView {
        void setGroupAdapter(GroupListAdapter adapter);
    }
}
