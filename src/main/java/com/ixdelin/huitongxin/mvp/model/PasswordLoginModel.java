/*
 * Provides the password-login contract by building requests for the Retrofit ApiService taken from
 * the repository manager. onDestroy() drops the injected Gson and Application references.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.LoginContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.request.LoginRequest2;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PasswordLoginModel extends BaseModel implements LoginContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public PasswordLoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sends nickName as the first field and pass as the third, leaves the second null, and adds
     * the fixed mode string "pwdLogin".
     */
    @Override
    public Observable<BaseResponse<Account>> login(String nickName, String pass) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(
                new LoginRequest2(nickName, null, pass,"pwdLogin"));
    }

    /**
     * Fetches a public-key string from the getPublicKey endpoint, the same one
     * RegisterModel.loadStatus() uses.
     */
    @Override
    public Observable<BaseResponse<String>> getToken() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPublicKey();
    }
}
