/*
 * Backs the push-message list with three direct ApiService requests: paged fetching of user
 * messages, an update for one message by id, and a bulk mark-read call. onDestroy() only releases
 * the injected Gson and Application.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.PushContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.NoticeRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.NoticeResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PushListModel extends BaseModel implements PushContract.Model {
    private Application application;
    private Gson gson;
    /**
     * Page size sent with every loadPushList() request.
     */
    public static final int pageSize = 10;

    @Inject
    public PushListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * pageNum goes straight into PageRequest, so the caller chooses where paging starts. Each
     * request asks for pageSize (10) entries.
     */
    @Override
    public Observable<BaseResponse<List<NoticeResponse>>> loadPushList(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listUserMessages(new PageRequest(pageNum,pageSize));
    }

    /**
     * Wraps the message id in a NoticeRequest and sends it to updateUserMessage.
     */
    @Override
    public Observable<BaseResponse<String>> deletePush(long id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateUserMessage(new NoticeRequest(id));
    }

    /**
     * Calls markNoticeMessageRead with no request body, so no message ids are sent.
     */
    @Override
    public Observable<BaseResponse<String>> clearPush() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).markNoticeMessageRead();
    }
}
