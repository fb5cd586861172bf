/*
 * Backs a keyword-searched, paged company list. The view supplies the keyword and toggles its
 * load-more state. The model fetches either one company or a page of id/name pairs for an id.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.IdNamePair;
import com.ixdelin.huitongxin.mvp.ui.adapter.SetCompanyAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CompanyContract {
    interface View extends IView {
        void setAdapter(SetCompanyAdapter adapter);

        String getKeyword();
        void startLoadMore();
        void endLoadMore();
    }

    interface Model extends IModel {
        Observable<BaseResponse<IdNamePair>> loadCompany(String id);

        Observable<BaseResponse<List<IdNamePair>>> loadCompanyList(String id, int page);
    }
}
