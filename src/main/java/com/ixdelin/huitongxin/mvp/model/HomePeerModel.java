/*
 * Activity-scoped model with no requests of its own. Gson and Application reach it through field
 * injection, and onDestroy nulls them after the base teardown.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.HomePeerContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class HomePeerModel extends BaseModel implements HomePeerContract.Model {

    /**
     * Field injection fills these only after the constructor returns, so they are still null
     * inside the constructor.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public HomePeerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }
}
