/*
 * Activity-scoped MVP model for topic history that holds a repository manager plus field-injected
 * Gson and Application, and adds no data methods.
 */
package com.ixdelin.huitongxin.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdelin.huitongxin.app.mvp.contract.TopicHistroyContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class TopicHistroyModel extends BaseModel implements TopicHistroyContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Only the repository manager arrives through the constructor; gson and application are set
     * afterwards by field injection, so they are still null inside this constructor.
     */
    @Inject
    public TopicHistroyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls super.onDestroy() first. After that both injected fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
