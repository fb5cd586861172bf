/*
 * Supplies the contacts list screen with two independent server reads: the friend list from
 * listFriends and a CountResponse from getFriendApplyNotice. Neither call takes arguments or keeps
 * local state, so a refresh simply resubscribes to both.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.ContactsListContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ContactsListResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.CountResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ContactsModel extends BaseModel implements ContactsListContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ContactsModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResponse<List<ContactsListResponse>>> getContactsList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listFriends();
    }

    @Override
    public Observable<BaseResponse<CountResponse>> getContactsCount() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getFriendApplyNotice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
