/*
 * Paged contact search. The model returns a page of PeerInfoResponse matches for a text, or sends
 * the text along with a JSON string. The view receives the adapter and begin and end hooks for
 * load-more.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.PeerInfoResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.SearchContractsAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {
    interface View extends IView {
        void setAdapter(SearchContractsAdapter adapter);
        void beginLoadMore();
        void endLoadMore();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<PeerInfoResponse>>> searchContracts(String content, int page);

        Observable<BaseResponse<String>> searchByKeyword(String content, String jsonString);
    }
}
