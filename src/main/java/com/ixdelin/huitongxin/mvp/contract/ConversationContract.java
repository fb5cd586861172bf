/*
 * Pairs a paged user lookup in the model with the view's group id, which the presenter reads and
 * passes in as the first argument.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Member search contract whose view only supplies the group id.
 */
public interface ConversationContract {
    interface Model extends IModel {
        /**
         * Each call yields one page of ThirdPartyUser rows, picked by offset; groupId and type go
         * through as given.
         */
        Observable<BaseResponse<List<ThirdPartyUser>>> getSearchResults(String groupId, int offset, String type);
    }

    interface View extends IView {
        String getGroupId();
    }
}
