/*
 * Activity-scoped model for the signing contract that makes no network calls. It only holds Gson
 * and Application, which are field-injected after construction, and it clears both in onDestroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.SignContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SetMoneyModel extends BaseModel implements SignContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SetMoneyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
