/*
 * The model loads a product list for a long id. The view takes a SetProductAdapter and hands back
 * its current products as an ArrayList.
 */
package com.ixdelin.huitongxin.mvp.contract;

import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.SetProductAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface ProductContract {
    interface View extends IView {
        void setAdapter(SetProductAdapter productSetting);

        ArrayList<ProductResponse> getProducts();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ProductResponse>>> loadProducts(long id);
    }
}
