package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.TextContract;
import com.jess.arms.a.c.a_2;
import com.jess.arms.b.c_2;
import com.jess.arms.integration.g;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model for TextContract. Both of its operations pass application to c_2, so they must run before
 * a() clears it.
 */
@a_2
public class MineSettingModel extends BaseModel implements TextContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MineSettingModel(g repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public String getText() throws Exception {
        // Any exception from c_2 reaches the caller unchanged.
        return c_2.d(application);
    }

    @Override
    public void clearData() throws Exception {
        c_2.e(application);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
