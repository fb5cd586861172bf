package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model for TextContract. Both of its operations pass application to DataHelper, so they must run before
 * onDestroy() clears it.
 */
@ActivityScope
public class MineSettingModel extends BaseModel implements TextContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MineSettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public String getText() throws Exception {
        // Any exception from DataHelper reaches the caller unchanged.
        return DataHelper.getTotalCacheSize(application);
    }

    @Override
    public void clearData() throws Exception {
        DataHelper.clearAllCache(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
