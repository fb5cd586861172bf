package com.ixdelin.huitongxin.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.jess.arms.a.c.a_2;
import com.jess.arms.integration.g;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@a_2
public class TopicHistroyModel extends BaseModel implements TopicHistroyContract.Model {
    /**
     * These fields are package-private so that TopicHistroyModel_MembersInjector can assign them.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public TopicHistroyModel(g repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls super.a() first. After that both injected fields are null.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
