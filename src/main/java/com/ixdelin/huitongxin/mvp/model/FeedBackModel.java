/*
 * Sends the user's feedback text to the server through the Retrofit ApiService obtained from the
 * repository manager. The activity-scoped model keeps the injected Gson and Application and clears
 * them in onDestroy after the base teardown has run.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.FeedBackContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.AdviceRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model  {
    private Gson gson;
    private Application application;


    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson=gson;
        this.application=application;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references once the base model has finished its own teardown, so
        // this model no longer holds the Application after destruction.
        this.gson = null;
        this.application = null;
    }

    /**
     * 意见反馈
     * @param adviceInfo
     * @return
     */
    @Override
    public Observable<BaseResponse<String>> submitReport(String adviceInfo) {
        // Wraps the raw text in an AdviceRequest and posts it to saveAdvise. No check is made here
        // for empty or null text, and the server reply comes back as a BaseResponse of String.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveAdvise(new AdviceRequest(adviceInfo));
    }
}
