/*
 * Declares a Model that emits a BaseResponse wrapping a list of TypeOption, and a View that is
 * handed either such a list to show or a summary string for its empty state.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TypeOption;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CategoryContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<TypeOption>>> getCategories();
    }

    interface View extends IView {
        void showCategories(List<TypeOption> categories);

        void updateEmptyState(String summary);
    }
}
