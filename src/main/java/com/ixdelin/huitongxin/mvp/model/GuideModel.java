/*
 * Activity-scoped model with no requests of its own. It keeps the repository manager in its base
 * class along with the injected Gson and Application, and clears the latter two in onDestroy after
 * the base teardown.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.GuideContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class GuideModel extends BaseModel implements GuideContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public GuideModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
