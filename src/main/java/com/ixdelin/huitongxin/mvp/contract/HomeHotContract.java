package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CollectResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.HomeHotResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.HomeHotAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Hot list contract covering paged listing, search, listing by type, and collecting items.
 */
public interface HomeHotContract {
    interface Model extends IModel {
        /**
         * getHotList and searchHotList page by offset, while getListByType takes only a type.
         */
        Observable<BaseResponse<List<HomeHotResponse>>> getHotList(int offset);

        Observable<BaseResponse<List<HomeHotResponse>>> searchHotList(String key, int offset);

        /**
         * Returns a CollectResponse, whereas cancelCollect returns a plain String and takes no
         * platform argument.
         */
        Observable<BaseResponse<CollectResponse>> addCollect(Long itemId, String type, String plateform);

        Observable<BaseResponse<String>> cancelCollect(Long itemId, String type);
        Observable<BaseResponse<List<HomeHotResponse>>> getListByType(int type);
    }

    interface View2 extends IView {
        int getType();

        void setAdapter(HomeHotAdapter homeHotAdapter);
    }
}
