/*
 * Issues the welcome screen's network calls through a Retrofit ApiService obtained from the
 * repository manager. Each method builds its request object, calls the service and returns the
 * resulting Observable without subscribing, so the caller chooses threads and starts the call.
 * login and register both go to the same login endpoint and differ only in which argument carries
 * the code and in the type string.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.ixdelin.huitongxin.mvp.contract.WelcomeContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.request.LoginRequest2;
import com.ixdelin.huitongxin.mvp.model.entity.request.OssTokenRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.SmsRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class WelcomeModel extends BaseModel implements WelcomeContract.Model {

    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public WelcomeModel(com.jess.arms.integration.IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Runs the base class cleanup first, then drops the Gson and Application references. Any
        // later code that reads these fields will find null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<OssCredentials>> getAppConfig() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findOssToken(new OssTokenRequest());
    }

    @Override
    public Observable<BaseResponse<Account>> login(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(new LoginRequest2(phone, null, code, "pwdLogin"));
    }

    @Override
    public Observable<BaseResponse<Account>> register(String phone, String code) {
        // Uses the same endpoint as login, but passes the code as the second argument and sets the
        // type to smsCodeLogin instead of pwdLogin.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).login(new LoginRequest2(phone, code, null, "smsCodeLogin"));
    }

    @Override
    public Observable<BaseResponse<String>> sendSmsCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestSmsCode(new SmsRequest(phone, "registerLogin"));
    }

}
