/*
 * Activity-scoped data source that pages community notice messages through
 * listCommunityNoticeMessages, ten per request. It returns the Observable for the presenter to
 * subscribe to. Gson and Application come in through the constructor and are set to null in
 * onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.TopicNoticeContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.TopicMessageResponse;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class TopicNoticeModel extends BaseModel implements TopicNoticeContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Fixed number of notices per page, sent with every request as the PageRequest size.
     */
    public final static int PAGE_SIZE = 10;

    @Inject
    public TopicNoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<TopicMessageResponse>>> loadNotices(int startRow) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCommunityNoticeMessages(new PageRequest(startRow, PAGE_SIZE));
    }

}
