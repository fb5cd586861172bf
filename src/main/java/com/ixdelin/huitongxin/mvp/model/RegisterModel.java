/*
 * Handles registration by wrapping three ApiService calls: an SMS code request for a mobile
 * number, the register call itself, and a public-key fetch. Each returns the service's Observable
 * without extra handling. onDestroy() releases the injected Gson and Application.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.PasswordContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.request.RegisterRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.SmsRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements PasswordContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Bundles nickname, mobile and password into one RegisterRequest and returns the Account
     * carried by the response.
     */
    @Override
    public Observable<BaseResponse<Account>> saveData(String nickName, String mobile, String pwd) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).register(
                new RegisterRequest(nickName, mobile, pwd));
    }

    /**
     * Requests an SMS code for mobile, tagged with the purpose string "register".
     */
    @Override
    public Observable<BaseResponse<String>> loadData(String mobile) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestSmsCode(
                new SmsRequest(mobile, "register"));
    }

    /**
     * Uses the same getPublicKey endpoint as PasswordLoginModel.getToken().
     */
    @Override
    public Observable<BaseResponse<String>> loadStatus() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPublicKey();
    }
}
