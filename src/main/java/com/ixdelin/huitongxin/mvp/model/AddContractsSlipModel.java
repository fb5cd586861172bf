/*
 * Provides an AddContractsSlipContract model with no data methods. It holds the injected Gson and
 * Application for the activity scope and clears them on destroy.
 */
package com.ixdelin.huitongxin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.mvp.contract.AddContractsSlipContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddContractsSlipModel extends BaseModel implements AddContractsSlipContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public AddContractsSlipModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Calls the base teardown before dropping the two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
