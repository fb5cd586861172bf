/*
 * Backs the password-reset flow with three server calls built from the repository manager's
 * ApiService. checkAccount asks for an SMS code under the fixed "forget_password" type,
 * getRecoveryCode fetches the server's public key, and updatePassword submits the new password.
 * Each method returns the Retrofit Observable untouched, so the caller handles ordering and
 * errors. The injected Gson and Application are stored and then released in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.ResetPasswordContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.RegisterRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.SmsRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class ForgetPWModel extends BaseModel implements ResetPasswordContract.Model {
    private Gson gson;
    private Application application;


    @Inject
    public ForgetPWModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResponse<String>> updatePassword(String account, String password, String secondPassword) {
        // Packs the account and both password entries into a RegisterRequest and sends it to
        // forgetPassword. The two passwords are forwarded without being compared here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).forgetPassword(new RegisterRequest(account, password, secondPassword));
    }

    @Override
    public Observable<BaseResponse<String>> checkAccount(String account) {
        // Does no local account check; it asks the requestSmsCode endpoint for an SMS code and
        // tags the request with the fixed type string "forget_password".
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestSmsCode(new SmsRequest(account, "forget_password"));
    }

    @Override
    public Observable<BaseResponse<String>> getRecoveryCode() {
        // Requests the server's public key through getPublicKey, sending no request body.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPublicKey();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
