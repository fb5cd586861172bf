/*
 * Activity-scoped data source for picking a company. It pages through a keyword search of
 * companies and saves a company by name, using ApiService calls whose Observables are returned
 * unsubscribed. Gson and Application arrive by field injection, which runs after the constructor,
 * so they cannot be used inside the constructor.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.CompanyContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.CompanyNameRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.CompanySearchRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.IdNamePair;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SetCompanyModel extends BaseModel implements CompanyContract.Model {
    /**
     * Field-injected by Dagger after construction; onDestroy sets it back to null.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;
    /**
     * Page size sent with every company search; it is static, so all instances share it.
     */
    private static int pageSize = 10;

    @Inject
    public SetCompanyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<IdNamePair>>> loadCompanyList(String keyword, int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCompanies(new CompanySearchRequest(keyword, startRow, pageSize));
    }

    @Override
    public Observable<BaseResponse<IdNamePair>> loadCompany(String companyName) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveCompany(new CompanyNameRequest(companyName));
    }
}
