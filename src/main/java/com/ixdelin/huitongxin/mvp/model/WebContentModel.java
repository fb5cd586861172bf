/*
 * Activity-scoped model for the web content contract that makes no requests. It only stores the
 * constructor-injected Gson and Application and sets both to null in onDestroy, so neither is
 * usable after destruction.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.WebContentContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class WebContentModel extends BaseModel implements WebContentContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public WebContentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
}
