/*
 * Loads the products of one company into an adapter and reports which of them the user chose.
 * initAdapter must run before loadProducts and getSelectedProducts, since both use the adapter it
 * creates with the view's preselected products.
 */
package com.ixdelin.huitongxin.mvp.presenter;

import android.app.Application;

import com.ixdelin.huitongxin.app.account.RxUtils;
import com.ixdelin.huitongxin.mvp.contract.ProductContract;
import com.ixdelin.huitongxin.mvp.model.entity.ResponseSubscriber;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;
import com.ixdelin.huitongxin.mvp.ui.adapter.SetProductAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.ActivityScope
public class SetProductPresenter extends BasePresenter<ProductContract.Model, ProductContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    private SetProductAdapter adapter;
    private List<ProductResponse> products = new ArrayList<>();


    @Inject
    public SetProductPresenter(ProductContract.Model model, ProductContract.View rootView) {
        super(model, rootView);
    }

    public void initAdapter() {
        adapter = new SetProductAdapter(products, appManager.getCurrentActivity());
        // The view's current products are passed in as the starting selection.
        adapter.setPreSelected(mRootView.getProducts());
        mRootView.setAdapter(adapter);
    }

    public void loadProducts(long companyID) {
        mModel.loadProducts(companyID).compose(RxUtils.<BaseResponse<List<ProductResponse>>>bindLifecycleSingle(mRootView))
                .subscribe(new ResponseSubscriber<BaseResponse<List<ProductResponse>>>(errorHandler) {
                    @Override
                    public void onSuccess(BaseResponse<List<ProductResponse>> products) {
                        // The list field is replaced by the response content rather than appended
                        // to, so each load shows only that company's products.
                        SetProductPresenter.this.products = products.getContent();
                        adapter.setProducts(SetProductPresenter.this.products);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public List<ProductResponse> getSelectedProducts(){
        // The selection comes from the adapter, which started from the view's preselected
        // products.
        return adapter.getChosenProducts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
