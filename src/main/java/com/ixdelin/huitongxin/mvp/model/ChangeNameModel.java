/*
 * Implements ModifyPasswordContract with a single remote call. changePassword sends an openId and
 * one string value to the modifyFriend endpoint and returns its string response. Gson and
 * Application are kept for the activity scope and cleared on destroy, and no other state is
 * involved.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.ModifyPasswordContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.ThirdNickNameRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangeNameModel extends BaseModel implements ModifyPasswordContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ChangeNameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base teardown runs first, then the references are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<String>> changePassword(String openId, String password) {
        // The password argument is packed with openId into a ThirdNickNameRequest, so
        // modifyFriend receives it as the second field.
        return  mRepositoryManager.obtainRetrofitService(ApiService.class)
                .modifyFriend(new ThirdNickNameRequest(openId, password));
    }
}
