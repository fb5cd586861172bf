/*
 * Dagger module that returns the view passed to its constructor as ContractsApplyContract.View and
 * exposes the injected ContractsApplyModel as ContractsApplyContract.Model, both activity-scoped.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract.Model;
import com.ixdelin.huitongxin.mvp.contract.ContractsApplyContract.View;
import com.ixdelin.huitongxin.mvp.model.ContractsApplyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContractsApplyModule {
    private View view;

    /**
     * A null view passes here; ProvideContractsApplyViewFactory rejects it on request.
     */
    public ContractsApplyModule(View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Model provideModel(ContractsApplyModel model) {
        return model;
    }
}
