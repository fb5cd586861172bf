/*
 * Fetches group summaries page by page through ApiService.listGroups, sending a start row and the
 * fixed page size. Gson and Application are only stored and released in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.GroupListContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.request.PageRequest;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.GroupBrief;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class GroupListModel extends BaseModel implements GroupListContract.Model  {

    /**
     * Row count sent with every listGroups request. For example, a call with startRow 20 sends the
     * pair (20, 10).
     */
    public static final int pageSize = 10;

    private Gson gson;
    private Application application;

    @Inject
    public GroupListModel(IRepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.gson=gson;
        this.application=application;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;

    }
    /**
     * 分页查群列表
     * @param startRow
     * @return
     */
    @Override
    public Observable<BaseResponse<List<GroupBrief>>> getGroupList(int startRow) {
        // Passes startRow into PageRequest without a bounds check and returns the listGroups
        // Observable unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listGroups(new PageRequest(startRow,pageSize));
    }
}
