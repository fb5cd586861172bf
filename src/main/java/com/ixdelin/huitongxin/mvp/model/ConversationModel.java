/*
 * Searches the members of a group. getSearchResults sends the group id, the start row, a fixed
 * NO_TYPE value and the caller's type string to listGroupMembers. Each call is independent, so
 * paging depends only on the startRow the caller passes.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.ConversationContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ConversationModel extends BaseModel implements ConversationContract.Model {

    private Gson gson;
    private Application application;
    /**
     * A -1 constant that fills one GroupPageRequest field; changing it changes every member search
     * sent from this model.
     */
    public static final int NO_TYPE = -1;

    @Inject
    public ConversationModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResponse<List<ThirdPartyUser>>> getSearchResults(String mGroupId, int startRow, String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listGroupMembers(new GroupPageRequest(mGroupId, startRow,NO_TYPE, type));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
