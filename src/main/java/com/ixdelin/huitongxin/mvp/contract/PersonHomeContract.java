/*
 * Backs a person's home page. The model pages their feed items by id, loads and updates contact
 * info with an id and a token, submits typed content on a feed item, and sets a remark on a user.
 * The view takes the adapter, gives a phone number and shows a loading flag.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactInfoResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.FeedItem;
import com.ixdelin.huitongxin.mvp.model.entity.response.LikeStatus;
import com.ixdelin.huitongxin.mvp.ui.adapter.PersonHomeAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PersonHomeContract {
    interface View extends IView {
        void setAdapter(PersonHomeAdapter adapter);

        String getPhone();

        void setLoading(boolean isLoading);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<FeedItem>>> loadPersonList(String id, int page);

        Observable<BaseResponse<ContactInfoResponse>> loadPersonInfo(String id, String token);

        Observable<BaseResponse<String>> updatePersonInfo(String id, String token);

        /**
         * Returns a LikeStatus rather than the posted content.
         */
        Observable<BaseResponse<LikeStatus>> submitComment(Long feedId, String type, String content);

        Observable<BaseResponse<String>> submitRemark(Long userId, String remark);
    }
}
