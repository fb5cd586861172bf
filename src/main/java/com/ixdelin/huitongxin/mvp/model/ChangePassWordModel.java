/*
 * Drives an SMS-verified password change through three independent calls. checkPhone asks for a
 * code tagged "changePwd", resetPassword sends phone, code and new password to changePassword, and
 * getAgreement fetches the getPublicKey response. The model enforces no order between them; the
 * presenter decides when each one runs.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.RegisterContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.RegisterRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.SmsRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePassWordModel extends BaseModel implements RegisterContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ChangePassWordModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
    public Observable<BaseResponse<String>> resetPassword(String phone, String code,String password) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).changePassword(new RegisterRequest(phone, code, password));
    }

    @Override
    public Observable<BaseResponse<String>> checkPhone(String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestSmsCode(new SmsRequest(phone, "changePwd"));
    }

    @Override
    public Observable<BaseResponse<String>> getAgreement() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPublicKey();
    }
}
