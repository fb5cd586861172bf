/*
 * Declares the bindings for selecting contracts: the constructor's view as SelectContract.View,
 * and SelectContractsModel as SelectContract.Model.
 */
package com.ixdelin.huitongxin.di.module;

import com.ixdelin.huitongxin.mvp.contract.SelectContract;
import com.ixdelin.huitongxin.mvp.model.SelectContractsModel;

import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SelectContractsModule {
    /**
     * Never reassigned after construction; null is not rejected here and only fails later, inside
     * SelectContractsViewFactory.get().
     */
    private SelectContract.View view;

    /**
     * 构建时将View的实现类传进来,由 provideView 提供
     */
    public SelectContractsModule(SelectContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SelectContract.View provideView() {
        return this.view;
    }


    /**
     * Returns its argument unchanged, so the interface binding resolves to the concrete
     * SelectContractsModel.
     */
    @ActivityScope
    @Provides
    SelectContract.Model provideModel(SelectContractsModel model) {
        return model;
    }
}
