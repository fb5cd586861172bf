/*
 * Activity-scoped data source for publishing a topic. One call fetches object-storage credentials
 * through findOssToken; the other posts the text and attachment list through saveTopic. Both
 * return unsubscribed Observables built from ApiService. Gson and Application are held until
 * onDestroy sets them to null.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.MemberContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.OssTokenRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.PostContentRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.OssCredentials;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class TopicPublishModel extends BaseModel implements MemberContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public TopicPublishModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<OssCredentials>> loadPersonInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findOssToken(new OssTokenRequest());
    }

    @Override
    public Observable<BaseResponse<String>> updateMembers(String content, List<String> attachments) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveTopic(new PostContentRequest(content, attachments));
    }
}
