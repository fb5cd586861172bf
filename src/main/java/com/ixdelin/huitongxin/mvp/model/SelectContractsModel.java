/*
 * Activity-scoped data source for choosing contacts for a group. It lists all friends, lists the
 * members or friends of one group, and sends a set of users, given by their thirdOpenIds, to the
 * join or quit endpoint. Each method gets the ApiService Retrofit interface from the repository
 * manager, wraps its arguments in a request object and returns the Observable for the presenter to
 * subscribe to. Gson and Application are stored from constructor injection and dropped in
 * onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.SelectContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupIdRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupMembersRequest;
import com.ixdelin.huitongxin.mvp.model.entity.request.GroupPageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ThirdPartyUser;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SelectContractsModel extends BaseModel implements SelectContract.Model {
    private Gson gson;
    private Application application;
    /**
     * Value -1 that loadMembers passes as the third GroupPageRequest argument in place of a real
     * number.
     */
    public final static int NONE = -1;

    @Inject
    public SelectContractsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResponse<List<ContactsListResponse>>> loadAllContacts() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listFriends();
    }

    @Override
    public Observable<BaseResponse<List<ThirdPartyUser>>> loadMembers(String groupId, int startRow, String keyword) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listGroupMembers(new GroupPageRequest(groupId, startRow, NONE, keyword));
    }

    @Override
    public Observable<BaseResponse<String>> saveSelection(String groupId, List<String> thirdOpenIds) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).joinGroup(new GroupMembersRequest(groupId, thirdOpenIds));
    }

    @Override
    public Observable<BaseResponse<String>> submitSelection(String groupId, List<String> thirdOpenIds) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).quitGroup(new GroupMembersRequest(groupId, thirdOpenIds));
    }

    @Override
    public Observable<BaseResponse<List<ContactsListResponse>>> loadContacts(String groupId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listGroupFriends(new GroupIdRequest(groupId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
