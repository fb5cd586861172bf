package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.FeedbackContract;
import com.jess.arms.a.c.a_2;
import com.jess.arms.integration.g;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Holds only the injected Gson and Application. It sends no requests of its own, and a() clears
 * both fields.
 */
@a_2
public class MineModel extends BaseModel implements FeedbackContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MineModel(g repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
