package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract.Model;
import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract.View2;
import com.ixdelin.huitongxin.mvp.model.ContractsApplyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the contracts-apply view and model; the view is captured by the constructor and never
 * changes.
 */
@Module
public class ContractsApplyModule {
    private View2 view;

    public ContractsApplyModule(View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(ContractsApplyModel model) {
        return model;
    }
}
