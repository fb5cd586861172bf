/*
 * Loads the home screen's channel shortcut list from ApiService.listCommunityChannels. Apart from
 * that, it only stores the injected Gson and Application and clears them in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.HomeHeadContract;
import com.ixdelin.huitongxin.mvp.model.api2.ApiService;
import com.ixdelin.huitongxin.mvp.model.entity.response.BaseResponse;
import com.ixdelin.huitongxin.mvp.model.entity.response.ShortcutItem;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class HomeModel extends BaseModel implements HomeHeadContract.Model {
    private Gson gson;
    private Application application;


    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     *  获取首页频道列表
     * @return
     */
    @Override
    public Observable<BaseResponse<List<ShortcutItem>>> getHomeHeads() {
        // Builds no request body; the Observable yields a list of ShortcutItem entries.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).listCommunityChannels();
    }
}
