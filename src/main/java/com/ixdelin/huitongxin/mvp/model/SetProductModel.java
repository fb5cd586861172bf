/*
 * Activity-scoped data source that loads the products of one company through the listProducts
 * endpoint. It returns the Observable for the presenter to subscribe to. Gson and Application are
 * field-injected and released in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.ProductContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.CompanyRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ProductResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SetProductModel extends BaseModel implements ProductContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SetProductModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<ProductResponse>>> loadProducts(long companyId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listProducts(new CompanyRequest(companyId));
    }
}
