/*
 * Activity-scoped data source for SMS-code login. loadInfo asks the server for a code for a phone
 * number, and loadAccount logs in with that phone and code. The class keeps no state between the
 * two calls, so the caller must carry the phone number from one to the other. Both return
 * unsubscribed Observables from ApiService.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.AccountInfoContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.Account;
import com.ixdelin.huitongxin.mvp.model.entity.request.LoginRequest2;
import com.ixdelin.huitongxin.mvp.model.entity.request.SmsRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class VerificationLoginModel extends BaseModel implements AccountInfoContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public VerificationLoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<Account>> loadAccount(String cellPhone, String verifyCode) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .login(new LoginRequest2(cellPhone, verifyCode, null, "smsCodeLogin"));
    }

    @Override
    public Observable<BaseResponse<String>> loadInfo(String cellPhone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                requestSmsCode(new SmsRequest(cellPhone, "registerLogin"));
    }
}
