/*
 * Handles moving an account to a new phone number in two calls. checkCode requests an SMS code
 * tagged "changePhone", and bindPhone sends the phone and the received code to changeCellPhone.
 * Each call returns the server's string response, and the model keeps no record of which code was
 * sent.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.BindPhoneContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.LoginRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.SmsRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePhoneModel extends BaseModel implements BindPhoneContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ChangePhoneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseResponse<String>> bindPhone(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).changeCellPhone(new LoginRequest(phone, code));
    }

    @Override
    public Observable<BaseResponse<String>> checkCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestSmsCode(new SmsRequest(phone,"changePhone"));
    }
}
